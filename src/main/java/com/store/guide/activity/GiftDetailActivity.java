/*
 * Shows a gift's details and lets the user choose a quantity and a delivery address before moving
 * on to order submission. The gift id and type come from the intent, and type 2 hides the editable
 * section and the exchange row. Requests chain through the base class callbacks. The
 * "gift_info_v3" reply fills the views, then asks for the address list and either the QR code
 * (type 2) or the web description. A default address from that list, or one picked in
 * AddressActivity, triggers a stock check that enables or disables the exchange button. Pull to
 * refresh reloads the detail and restarts the chain.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jinbi.network.common.ApiConstant;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.AddressAction;
import com.store.guide.request.GiftAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.model.AddressModel;
import com.store.guide.model.GiftDetailModel;
import com.store.guide.model.GiftStockModel;
import com.store.guide.util.AppUtils;
import com.store.guide.widget.SingleRadioButton;
import com.store.guide.widget.SquareImageView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftDetailActivity extends BaseActivity {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.iv_gift_detail)
    ImageView ivGift;

    @BindView(R.id.color_tag_layout)
    LinearLayout colorTagLayout;

    @BindView(R.id.size_tag_layout)
    LinearLayout sizeTagLayout;

    @BindView(R.id.baba_special_layout)
    LinearLayout babaSpecialLayout;

    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;

    @BindView(R.id.tv_gift_price)
    TextView tvPrice;

    @BindView(R.id.rb_color)
    SingleRadioButton rbColor;

    @BindView(R.id.rb_size)
    SingleRadioButton rbSize;

    @BindView(R.id.tv_gift_count)
    EditText etGiftCount;

    @BindView(R.id.editable_layout)
    LinearLayout editableLayout;

    @BindView(R.id.code_layout)
    LinearLayout codeLayout;

    @BindView(R.id.tv_consignee_address)
    TextView tvAddress;

    @BindView(R.id.iv_qr_code)
    SquareImageView ivQrCode;

    @BindView(R.id.qr_code_layout)
    LinearLayout qrCodeLayout;

    @BindView(R.id.wb_basic_info)
    WebView wbBasicInfo;

    @BindView(R.id.content_layout)
    RelativeLayout layoutContent;

    @BindView(R.id.tv_exchange)
    TextView btnExchange;

    @BindView(R.id.ll_layout)
    RelativeLayout rlExchange;

    private String giftId;

    /**
     * Replaced on each detail reply and also holds the selected count changed by the plus and
     * minus buttons; it is null until the first reply, which the click handlers check for.
     */
    private GiftDetailModel giftModel;

    /**
     * The delivery address, null until a default address arrives or the user picks one;
     * exchangeGift will not continue without it.
     */
    private AddressModel addressModel;

    /**
     * Defaults to 1 when the intent has no "gift_type". Type 1 shows the score price and any other
     * value shows the gold price; type 2 also switches the screen to the QR code instead of the
     * web description.
     */
    private int giftType = 1;

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadGiftDetail();
        }
    };

    @Override
    protected void initData() {
        // Only pull to refresh is used; loading more is turned off.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(refreshListener);
        giftId = getIntent().getStringExtra("gift_id");
        giftType = getIntent().getIntExtra("gift_type", 1);
        if (giftType == 2) {
            editableLayout.setVisibility(View.GONE);
            rlExchange.setVisibility(View.GONE);
        }
        loadGiftDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_gift_detail;
    }

    private void loadGiftDetail() {
        GiftAction giftAction = new GiftAction(this, "gift_info_v3");
        giftAction.addParam("userId", String.valueOf(App.getAccountModel().getSellerGoldId()));
        giftAction.addParam("giftId", giftId);
        giftAction.execute();
    }

    private void loadAddressList() {
        // The address request depends on a flag of the loaded gift, so nothing is requested before
        // the detail reply.
        if (giftModel != null) {
            AddressAction addressAction = new AddressAction(this, "order_addr_list_jd_or_native");
            addressAction.addParam("userid", String.valueOf(App.getAccountModel().getSellerGoldId()));
            addressAction.addParam("isjd", String.valueOf(giftModel.isJdGift()));
            addressAction.execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 matches setAddress; the picked address replaces the default one and the
        // stock is checked again for its region.
        if (resultCode == RESULT_OK && requestCode == 6) {
            addressModel = (AddressModel) data.getSerializableExtra("address_model");
            showAddress();
            loadGiftStock();
        }
    }

    @OnClick(R.id.tv_consignee_address)
    public void setAddress() {
        // Before the detail loads there is no gift flag to pass, so the tap is ignored.
        if (giftModel == null) return;
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("is_jd_gift", giftModel.isJdGift());
        startActivityForResult(intent, 6);
    }

    public void loadGiftQr() {
        GiftAction giftAction = new GiftAction(this, "gift_qr");
        giftAction.addParam("giftid", String.valueOf(giftId));
        giftAction.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        giftAction.execute();
    }

    @OnClick(R.id.tv_exchange)
    public void exchangeGift() {
        // Manager accounts are refused before the address is checked, so they see the
        // unable-to-exchange toast even when no address is set.
        if (App.getAccountModel().isMemberManager()) {
            showToast(R.string.txt_toast_unable_to_exchange);
        } else {
            if (addressModel == null) {
                showToast(R.string.toast_msg_address_is_null);
            } else {
                Intent intent = new Intent(this, SubmitOrderActivity.class);
                intent.putExtra("gift_model", giftModel.transferToGiftModel(giftModel));
                intent.putExtra("address_model", addressModel);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.tv_decrease_num)
    public void decreaseNum() {
        if (giftModel == null) return;
        // The count never goes below 1: at 1 the tap does nothing.
        if (giftModel.getSelectedCount() > 1) {
            giftModel.setSelectedCount(giftModel.getSelectedCount() - 1);
            etGiftCount.setText(String.valueOf(giftModel.getSelectedCount()));
        }
    }

    @OnClick(R.id.tv_increase_num)
    public void increaseNum() {
        if (giftModel == null) return;
        // The count is capped at getMax(); for example, with a max of 3 and a count of 3, the tap
        // only shows the exceed toast.
        if (giftModel.getSelectedCount() < giftModel.getMax()) {
            giftModel.setSelectedCount(giftModel.getSelectedCount() + 1);
            etGiftCount.setText(String.valueOf(giftModel.getSelectedCount()));
        } else {
            showToast(R.string.txt_toast_exceed_max_count_msg);
        }
    }

    @Override
    protected void onDataObject(String tag, JSONObject data) {
        // Stops the refresh indicator on every object reply, including the QR reply.
        swipeToLoadLayout.setRefreshing(false);
        if ("gift_info_v3".equals(tag)) {
            Gson gson = new Gson();
            giftModel = gson.fromJson(data.toString(), GiftDetailModel.class);
            // When the activity is finishing, giftModel is still replaced but the views are not
            // filled and no follow-up requests are sent.
            if (!isFinishing()) {
                fillGiftDetail(giftModel);
                loadAddressList();
                if (giftType == 2) {
                    loadGiftQr();
                } else {
                    loadBasicInfo(giftId);
                }
            }
        } else if ("gift_qr".equals(tag)) {
            // A missing or empty qrurl leaves the QR layout hidden.
            String qrUrl = data.optString("qrurl");
            if (!TextUtils.isEmpty(qrUrl)) {
                Glide.with(this).load(qrUrl).asBitmap().into(qrCodeTarget);
            }
        }
    }

    /**
     * The QR layout becomes visible only once Glide has delivered the bitmap, so a failed load
     * leaves it hidden.
     */
    private SimpleTarget<Bitmap> qrCodeTarget = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            ivQrCode.setImageBitmap(resource);
            qrCodeLayout.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onDataArray(String tag, JSONArray data) {
        if ("order_addr_list_jd_or_native".equals(tag)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AddressModel>>() {
            }.getType();
            List<AddressModel> addressList = gson.fromJson(data.toString(), type);
            // A null or empty list leaves the address unset.
            if (addressList == null || addressList.size() <= 0) {
                return;
            }
            // The first address flagged as default is used; if none is flagged, addressModel keeps
            // its previous value and no stock check runs.
            for (AddressModel addressModel : addressList) {
                if (addressModel.isDefault()) {
                    this.addressModel = addressModel;
                    showAddress();
                    loadGiftStock();
                    break;
                }
            }
        } else if ("gift_stock".equals(tag)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<GiftStockModel>>() {
            }.getType();
            List<GiftStockModel> stockList = gson.fromJson(data.toString(), type);
            if (stockList == null || stockList.size() <= 0) {
                return;
            }
            // Only the first entry is read, since loadGiftStock asks about a single gift and
            // region.
            GiftStockModel stockModel = stockList.get(0);
            btnExchange.setEnabled(stockModel.hasStock());
            btnExchange.setText(stockModel.hasStock() ? R.string.txt_btn_exchange_now : R.string.txt_btn_no_stock);
        }
    }

    /**
     * Runs only when both the gift and the address are known, so it is called after each of them
     * arrives.
     */
    private void loadGiftStock() {
        if (addressModel != null && giftModel != null) {
            // Gifts for which isJdGift is true get no stock check, so the exchange button keeps
            // its state from the layout.
            if (!giftModel.isJdGift()) {
                GiftAction giftAction = new GiftAction(this, "gift_stock");
                // giftId-provinceId-cityId-areaId
                StringBuilder giftInfoBuilder = new StringBuilder();
                // Builds the stock key from the gift id and the address's region ids; for example,
                // gift 12 with province 1, city 2 and area 3 gives "12-1-2-3".
                giftInfoBuilder.append(giftId);
                giftInfoBuilder.append("-");
                giftInfoBuilder.append(addressModel.getProvinceId());
                giftInfoBuilder.append("-");
                giftInfoBuilder.append(addressModel.getCityId());
                giftInfoBuilder.append("-");
                giftInfoBuilder.append(addressModel.getAreaId());
                giftAction.addParam("gift_infos", giftInfoBuilder.toString());
                giftAction.execute();
            }
        }
    }

    private void showAddress() {
        if (addressModel != null) {
            tvAddress.setText(addressModel.getCompleteAddress());
        }
    }

    private void fillGiftDetail(GiftDetailModel detailData) {
        Glide.with(this).load(detailData.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivGift);
        tvGiftName.setText(detailData.getGiftName());
        String priceGiftText;
        String priceGold = getString(R.string.txt_gift_price_gold, detailData.getGold());
        // Only type 1 shows the score price; every other type shows the gold price.
        if (giftType == 1) {
            priceGiftText = getString(R.string.txt_gift_price_score, detailData.getGiftScore());
        } else {
            priceGiftText = priceGold;
        }
        tvPrice.setText(priceGiftText);
        // The tag sections are only ever made visible here, so a refresh that returns no tags
        // leaves them as they were.
        if (detailData.getColorTags().size() > 0) {
            rbColor.setTags(detailData.getColorTags());
            colorTagLayout.setVisibility(View.VISIBLE);
        }
        if (detailData.getSizeTags().size() > 0) {
            rbSize.setTags(detailData.getSizeTags());
            sizeTagLayout.setVisibility(View.VISIBLE);
        }
        etGiftCount.setText(String.valueOf(detailData.getSelectedCount()));
        if (detailData.isNeedCode()) {
            codeLayout.setVisibility(View.VISIBLE);
        }
        // For these gifts the address line shows fixed text and cannot be tapped, so setAddress is
        // never reached from it.
        if (detailData.is88Gift()) {
            tvAddress.setText(R.string.txt_obtain_gift_terminal);
            tvAddress.setEnabled(false);
            tvAddress.setClickable(false);
            babaSpecialLayout.setVisibility(View.VISIBLE);
        }
        // The content stays hidden until the first detail reply has filled it.
        layoutContent.setVisibility(View.VISIBLE);
    }

    /**
     * Called with the gift id, which is appended to GIFT_INFO_URL to form the page address; the
     * settings and the client must be in place before loadUrl.
     */
    public void loadBasicInfo(String basicInfoKey) {
        wbBasicInfo.getSettings().setJavaScriptEnabled(true);
        wbBasicInfo.addJavascriptInterface(this, null);
        wbBasicInfo.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wbBasicInfo.getSettings().setDomStorageEnabled(true);
        wbBasicInfo.getSettings().setDatabaseEnabled(true);
        wbBasicInfo.getSettings().setAppCacheEnabled(true);
        wbBasicInfo.getSettings().setUseWideViewPort(true);
        wbBasicInfo.getSettings().setLoadWithOverviewMode(true);
        wbBasicInfo.setWebViewClient(webViewClient);
        wbBasicInfo.loadUrl(ApiConstant.GIFT_INFO_URL + basicInfoKey);
    }

    /**
     * Every link navigation inside the page is passed to AppUtils.followLink along with the base
     * URL, and returning true stops the web view from loading the link itself.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppUtils.followLink(view, url, ApiConstant.GIFT_INFO_URL);
            return true;
        }
    };

}
