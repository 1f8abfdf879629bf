/*
 * Runs the gift-exchange checkout screen. It takes a gift and an optional address from the
 * launching intent and shows the gift's score cost. If no address was passed, it fetches the
 * user's address list. Once an address is known, a non-JD gift triggers a stock check, and the
 * answer enables or disables the submit button. Submitting asks for confirmation, then posts the
 * order; a returned order id opens the order detail screen and closes this one. Replies arrive
 * through onDataArray and onDataObject, keyed by the tag each request was created with, so each
 * tag must stay paired with its handler.
 */
package com.store.guide.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.AddressAction;
import com.store.guide.request.CreateOrderAction;
import com.store.guide.request.GiftAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.AddressModel;
import com.store.guide.model.GiftStockModel;
import com.store.guide.model.module.data.Gift;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubmitOrderActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_no_storage)
    TextView tvNoStorage;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_total_price)
    TextView tvPrice;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.tv_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_score_minus)
    TextView tvScoreMinus;
    @BindView(R.id.layout_brand_activity)
    LinearLayout layoutBrandActivity;
    @BindView(R.id.bt_submit_order)
    TextView btSubmitOrder;
    @BindView(R.id.layout_no_address)
    LinearLayout noAddressLayout;
    @BindView(R.id.layout_content)
    LinearLayout contentLayout;

    /**
     * Delivery address for the order. It is null until passed in, chosen as the default from the
     * fetched list, or returned by AddressActivity; submitOrder will not proceed while it is null.
     */
    private AddressModel address;
    private Gift gift;
    /**
     * Id returned by the create-order request; openOrderDetail passes it to OrderDetailActivity.
     */
    private String orderId;

    @Override
    protected void initData() {
        // Both extras are read once here, and the rest of the screen works only from these two
        // fields.
        address = (AddressModel) getIntent().getSerializableExtra("address_model");
        gift = (Gift) getIntent().getSerializableExtra("gift_model");

        loadAddress();
        showGift();
    }

    /**
     * With an address already in hand, the view is filled at once. Otherwise the list is requested
     * and onDataArray picks the default entry, so the content layout appears only after that
     * reply.
     */
    private void loadAddress() {
        if (address != null) {
            refreshAddressView();
        } else {
            AddressAction addressAction = new AddressAction(this, "order_addr_list_jd_or_native");
            addressAction.addParam("userid", String.valueOf(App.getAccountModel().getSellerGoldId()));
            // The flag asks the server for either JD or native addresses, matching the kind of
            // gift being exchanged.
            addressAction.addParam("isjd", String.valueOf(gift.isJdGift()));
            addressAction.execute();
        }
    }

    private void showGift() {
        if (gift != null) {
            // The total below is the unit score times the selected count: a 200-point gift with 3
            // selected shows 600. The same product is shown as the deduction for free gifts.
            tvGiftName.setText(gift.getGiftName());
            Glide.with(this).load(gift.getImageUrl()).into(ivGift);
            // 礼品兑换价格
            tvPrice.setText(getString(R.string.txt_gift_price_score, gift.getGiftScore()));
            // 已选礼品数量
            tvGiftCount.setText(getString(R.string.txt_gift_count_value, gift.getSelectedCount()));
            // 总共需要兑换的积分值
            tvTotalPrice.setText(getString(R.string.txt_gift_price_score, gift.getGiftScore() * gift.getSelectedCount()));

            // 礼品属性，例如颜色尺码；无值隐藏
            if (TextUtils.isEmpty(gift.getColor()) && TextUtils.isEmpty(gift.getSize())) {
                // Hidden only when both colour and size are empty; if either one is set, both
                // values go into the attribute format string.
                tvAttribute.setVisibility(View.GONE);
            } else {
                tvAttribute.setText(getString(R.string.txt_gift_attribute, gift.getColor(), gift.getSize()));
            }

            // 免费赠送的礼品显示优惠活动
            if (gift.isFree()) {
                // A free gift shows its whole total as a deduction, and the promotion row is made
                // visible only on this path.
                tvScoreMinus.setText(getString(R.string.txt_gift_price_score_minus, gift.getGiftScore() * gift.getSelectedCount()));
                layoutBrandActivity.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stock is checked only for non-JD gifts and only once an address exists, because the query is
     * per region. For JD gifts the submit button keeps its laid-out state.
     */
    private void loadGiftStock() {
        if (address != null && !gift.isJdGift()) {
            GiftAction giftAction = new GiftAction(this, "gift_stock");
            // Gift and region ids are joined with hyphens into one string: gift 12 in province 1,
            // city 72, area 2799 gives "12-1-72-2799".
            giftAction.addParam("gift_infos", gift.getGiftId() + "-" + address.getProvinceId() + "-" + address.getCityId() + "-" + address.getAreaId());
            giftAction.execute();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 6, the code setAddress starts the picker with,
        // replaces the address; cancelling keeps the current one.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6) {
                address = (AddressModel) data.getSerializableExtra("address_model");
                refreshAddressView();
                loadGiftStock();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.layout_set_address)
    public void setAddress() {
        // The gift's JD flag goes to the picker so that it offers addresses of the matching kind.
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("is_jd_gift", gift.isJdGift());
        startActivityForResult(intent, 6);
    }

    @OnClick(R.id.bt_submit_order)
    public void submitOrder() {
        // Without an address, only a toast is shown. Otherwise the order waits for the user to
        // confirm in the dialog.
        if (address == null) {
            showToast(R.string.txt_toast_address_is_null);
            return;
        }

        showSubmitConfirm();
    }

    private void showSubmitConfirm() {
        AppDialogFragment appDialogFragment = AppDialogFragment.newInstance(null);
        appDialogFragment.setMessage(getString(R.string.txt_dialog_submit));
        appDialogFragment.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                // 确定提交，生成订单
                createOrder();
            }
        });
        appDialogFragment.show(getSupportFragmentManager());
    }

    private void createOrder() {
        // Posts the seller id, the gift id and count, and each address field copied one by one;
        // the reply comes back in onDataObject under this same tag.
        CreateOrderAction createOrderAction = new CreateOrderAction(this, "shoper_create_order");
        createOrderAction.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        createOrderAction.addParam("sel_addressid", String.valueOf(address.getId()));
        createOrderAction.addParam("giftId", String.valueOf(gift.getGiftId()));
        createOrderAction.addParam("giftNum", String.valueOf(gift.getSelectedCount()));
        createOrderAction.addParam("username", address.getUserName());
        createOrderAction.addParam("mobile", address.getMobile());
        createOrderAction.addParam("provid", String.valueOf(address.getProvinceId()));
        createOrderAction.addParam("cityid", String.valueOf(address.getCityId()));
        createOrderAction.addParam("areaid", String.valueOf(address.getAreaId()));
        createOrderAction.addParam("villageid", String.valueOf(address.getVillageId()));
        createOrderAction.addParam("address", address.getAddress());
        createOrderAction.fetch();
    }

    @Override
    protected void onDataArray(String tag, JSONArray response) {

        // Tags must match the ones given to the actions in loadAddress and loadGiftStock.
        if ("order_addr_list_jd_or_native".equals(tag)) {
            Type type = new TypeToken<List<AddressModel>>() {
            }.getType();
            List<AddressModel> list = new Gson().fromJson(response.toString(), type);

            if (list != null) {
                for (AddressModel model : list) {
                    // The first entry flagged as default is taken. If none is flagged, address
                    // stays null and refreshAddressView shows the no-address layout.
                    if (model.isDefault()) {
                        this.address = model;
                        break;
                    }
                }

                // Runs even when no default was found, so the content layout is revealed either
                // way.
                refreshAddressView();
            }
        } else if ("gift_stock".equals(tag)) {
            Type type = new TypeToken<List<GiftStockModel>>() {
            }.getType();
            List<GiftStockModel> list = new Gson().fromJson(response.toString(), type);

            // Only the first stock entry is read, since the query named a single gift; an empty
            // list leaves the button as it was.
            if (list != null && list.size() > 0) {
                GiftStockModel model = list.get(0);
                btSubmitOrder.setEnabled(model.hasStock());
                btSubmitOrder.setText(model.hasStock() ? R.string.txt_button_submit : R.string.txt_button_no_stock);
            }
        }
    }

    @Override
    protected void onDataObject(String tag, JSONObject response) {
        if ("shoper_create_order".equals(tag)) {
            // optString gives an empty string when orderId is absent, and the check below treats
            // that as a failed submission.
            orderId = response.optString("orderId");

            if (!TextUtils.isEmpty(orderId)) {
                openOrderDetail();
            } else {
                showToast(R.string.txt_toast_submit_order_failed);
            }
        }
    }

    /**
     * Fills the address rows when there is an address, toggles the no-address layout and reveals
     * the content. It then requests stock, so every address change rechecks availability.
     */
    private void refreshAddressView() {
        if (address != null) {
            tvName.setText(address.getUserName());
            tvMobile.setText(address.getMobile());
            tvAddress.setText(address.getCompleteAddress());
        }

        noAddressLayout.setVisibility(address == null ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        loadGiftStock();
    }

    private void openOrderDetail() {
        showToast(R.string.txt_toast_submit_order_succeed);

        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);

        // Finishing removes this form, so pressing back from the order detail does not return to
        // an order that was already submitted.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_exchange_gift;
    }
}
