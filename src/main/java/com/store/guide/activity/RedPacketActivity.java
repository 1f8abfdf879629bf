/*
 * Shows a store seller's red packet balance, lets them bind or unbind a WeChat account, withdraw
 * the balance as a QR code, and page through a withdrawal log. initData sets up the list and asks
 * for the balance. The balance reply stores redPacketInfo, redraws the header and starts the log
 * at page 1, and load-more fetches further pages of 10. Binding runs the share API's WeChat
 * authorization, copies the returned profile into redPacketInfo and sends it to the server, and
 * the success callback redraws from that model. A withdrawal, or a tap on a log item, returns a QR
 * code whose image is fetched before its dialog opens. Managers get no balance or log and cannot
 * start binding.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.WeixinBindAction;
import com.store.guide.request.HongbaoAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.RedPacketAdapter;
import com.store.guide.common.AppConstants;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.RedPacketInfoModel;
import com.store.guide.model.RedPacketItemModel;
import com.store.guide.model.RedPacketWithdrawModel;
import com.store.guide.util.ImageUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Red packet (hongbao) balance screen. Requests go out as tag-keyed actions, and results come back
 * through onDataObject, onDataArray or shouldToastOnSuccess, matched on the same tag string.
 */
public class RedPacketActivity extends BaseActivity {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_total_red_packet)
    TextView tvTotalRedPacket;
    @BindView(R.id.tv_red_packet_available)
    TextView tvRedPacketAvailable;
    @BindView(R.id.tv_withdraw_cash)
    TextView tvWithdrawCash;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWX;
    @BindView(R.id.tv_unbind_wx)
    TextView tvUnbindWX;
    @BindView(R.id.layout_red_packet_detail)
    LinearLayout layoutRedPacket;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RedPacketAdapter adapter;
    /**
     * Holds the last balance reply and is also changed locally on bind and unbind. It stays null
     * until the first reply, and managers never request one, so the withdraw and bind paths test
     * it for null.
     */
    private RedPacketInfoModel redPacketInfo;
    /**
     * One-based page index for the withdraw log. Each balance reply starts the log again from page
     * 1; load-more adds one.
     */
    private int page = 1;

    /**
     * Pulling up for more advances page before the request is sent, so onDataArray sees the new
     * page number when the reply arrives.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            page++;
            loadWithdrawLog();
        }
    };

    /**
     * Tapping a log entry asks for that order's cash info by its order code. onDataObject handles
     * the reply like a new withdrawal, except that the balance is not reloaded afterwards.
     */
    private RedPacketAdapter.OnRedPacketClickListener itemClickListener = new RedPacketAdapter.OnRedPacketClickListener() {
        @Override
        public void onRedPacketClick(RedPacketItemModel data) {
            //查看二维码。
            HongbaoAction action = new HongbaoAction(RedPacketActivity.this, "kxly_user_get_cashoinfo");
            action.addParam("cash_ordercode", data.getCashOrderCode());
            action.send();
        }
    };

    /**
     * Handles the WeChat authorization result. A null profile map is reported as a fetch failure,
     * any other map goes on to bindWxAccount, and a cancel is silent.
     */
    private UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map == null) {
                showToast(R.string.txt_wx_info_fetch_failed);
                return;
            }
            bindWxAccount(map);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            showToast(R.string.txt_wx_auth_failed);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Runs after the local WeChat authorization has been removed. The server unbind starts on
     * completion whatever the map holds, and it never starts on error or cancel.
     */
    private UMAuthListener wxDeleteAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            unbindWxAccount();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            showToast(R.string.txt_wx_delete_auth_failed);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_red_packet;
    }

    @Override
    protected int getRightTextResId() {
        return R.string.txt_red_packet_right;
    }

    /**
     * Opens QuotaActivity and passes the string resource ids for its text and title as extras.
     */
    @Override
    public void onToolbarRightButtonClick() {
        Intent intent = new Intent(this, QuotaActivity.class);
        intent.putExtra("quota_txt_id", R.string.txt_red_packet_info);
        intent.putExtra("quota_title_txt_id", R.string.txt_red_packet_right);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        swipeToLoadLayout.setRefreshEnabled(false); //禁用下拉刷新
        // Managers get no paging. For other users paging stays on until a short log page turns it
        // off in onDataArray.
        swipeToLoadLayout.setLoadMoreEnabled(!App.getAccountModel().isManager());
        swipeToLoadLayout.setOnLoadMoreListener(loadMoreListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new RedPacketAdapter(this);
        adapter.setOnRedPacketClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        loadRedPacketInfo();
    }

    private void loadRedPacketInfo() {
        if (!App.getAccountModel().isManager()) { //只有门店代表才可以看到红包信息
            HongbaoAction action = new HongbaoAction(this, "kxly_user_hongbao");
            action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
            action.send();
        }
    }

    @OnClick(R.id.tv_bind_wx)
    public void wxAuth() {
        // Managers are stopped before any WeChat call. After that, WeChat must be installed before
        // getPlatformInfo is asked for the profile.
        if (App.getAccountModel().isManager()) {
            showToast(R.string.txt_toast_manager_unavailable_msg);
            return;
        }
        UMShareAPI api = App.getShareApi();
        boolean installed = api.isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!installed) {
            showToast(R.string.txt_toast_wx_uninstall_msg);
            return;
        }
        api.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, wxAuthListener);
    }

    @OnClick(R.id.tv_unbind_wx)
    public void showWXDeleteAuth() {
        // Cancel does nothing. Only confirming removes the authorization, which then leads to the
        // server unbind through wxDeleteAuthListener.
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setMessage(getString(R.string.txt_dialog_unbind_wx));
        dialog.setNegativeListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {

            }
        });
        dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                deleteWxAuth();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void deleteWxAuth() {
        App.getShareApi().deleteOauth(this, SHARE_MEDIA.WEIXIN, wxDeleteAuthListener);
    }

    private void bindWxAccount(Map<String, String> map) {
        // The local model is updated only when a balance has loaded and the map has a uid. The
        // bind request below is sent in both cases.
        if (redPacketInfo != null && map.containsKey("uid")) {
            redPacketInfo.setWXNickname(map.get("name"));
            redPacketInfo.setWXUnionId(map.get("uid"));
        }
        // The profile keys uid, openid, profile_image_url and name are sent as wxunionid,
        // wxopenid, wxheadimgurl and wxnickname. On success, shouldToastOnSuccess redraws from the
        // model set above.
        WeixinBindAction action = new WeixinBindAction(this, "kxly_user_bind_weixin");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("wxunionid", map.get("uid"));
        action.addParam("wxopenid", map.get("openid"));
        action.addParam("wxheadimgurl", map.get("profile_image_url"));
        action.addParam("wxnickname", map.get("name"));
        action.send();
    }

    private void unbindWxAccount() {
        // The union id is cleared locally before the request, so the redraw in
        // shouldToastOnSuccess reads the cleared value.
        if (redPacketInfo != null) {
            redPacketInfo.setWXUnionId(null);
        }
        WeixinBindAction action = new WeixinBindAction(this, "kxly_user_unbind_weixin");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.send();
    }

    @OnClick(R.id.tv_withdraw_cash)
    public void withdrawCash() {
        // Blocks withdrawal when no balance has loaded or the available amount is zero or
        // negative. This is why showWithdrawDialog can read redPacketInfo without a null check.
        if (redPacketInfo == null || redPacketInfo.getRedPacketAvailable() <= 0) {
            showToast(R.string.txt_red_packet_unavailable);
            return;
        }
        showWithdrawDialog();
    }

    private void showWithdrawDialog() {
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        View dialogContent = LayoutInflater.from(this).inflate(R.layout.layout_dialog_withdraw_cash, null, false);
        ImageView ivClose = dialogContent.findViewById(R.id.iv_close);
        TextView tvRedPacketAvailable = dialogContent.findViewById(R.id.tv_red_pocket_available_current);
        TextView tvWithdraw = dialogContent.findViewById(R.id.tv_withdraw);
        // Shows the current available amount, but the withdraw request itself sends only the
        // seller id, not an amount.
        tvRedPacketAvailable.setText(String.valueOf(redPacketInfo.getRedPacketAvailable()));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog closes before the request is sent. The reply arrives in
                // onDataObject as a QR code.
                dialog.dismiss();
                submitWithdraw();
            }
        });
        dialog.setTitleHidden(true);
        dialog.setShowNegative(false);
        dialog.setShowPositive(false);
        dialog.setCustomView(dialogContent);
        dialog.show(getSupportFragmentManager());
    }

    private void submitWithdraw() {
        HongbaoAction action = new HongbaoAction(this, "kxly_user_hongbao_cash");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.send();
    }

    @Override
    protected void onDataObject(String tag, JSONObject object) {
        if ("kxly_user_hongbao".equals(tag)) {
            // Each balance reply replaces the model and then requests the first log page.
            redPacketInfo = new Gson().fromJson(object.toString(), RedPacketInfoModel.class);
            refreshRedPacketView();
            page = 1;
            loadWithdrawLog();
        } else if ("kxly_user_hongbao_cash".equals(tag) || "kxly_user_get_cashoinfo".equals(tag)) {
            RedPacketWithdrawModel qrCode = new Gson().fromJson(object.toString(), RedPacketWithdrawModel.class);
            if (qrCode != null) {
                qrCode.setReload("kxly_user_hongbao_cash".equals(tag));
                loadQrCodeAndShow(qrCode);
            }
        }
    }

    /**
     * Does nothing until a balance has loaded. Withdraw is enabled only while WeChat is bound.
     * When bound, the nickname shows in gray and the unbind button is visible. When unbound, the
     * bind prompt shows in app blue and unbind is hidden.
     */
    private void refreshRedPacketView() {
        if (redPacketInfo != null) {
            tvTotalRedPacket.setText(String.valueOf(redPacketInfo.getRedPacketTotal()));
            tvRedPacketAvailable.setText(String.valueOf(redPacketInfo.getRedPacketAvailable()));
            tvWithdrawCash.setEnabled(redPacketInfo.isBindWX());
            tvBindWX.setText(redPacketInfo.isBindWX() ?
                    getString(R.string.txt_wx_bound, redPacketInfo.getWXNickname()) :
                    getString(R.string.txt_clicked_to_bind_wx));
            tvBindWX.setTextColor(
                    getResources().getColor(redPacketInfo.isBindWX() ?
                            android.R.color.darker_gray : R.color.app_blue));
            tvUnbindWX.setVisibility(redPacketInfo.isBindWX() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Requests one page of 10 log entries at the current page. The 10 here must match the
     * full-page check in onDataArray.
     */
    private void loadWithdrawLog() {
        HongbaoAction action = new HongbaoAction(this, "kxly_user_ayd_jf_log");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("pageSize", String.valueOf(10));
        action.addParam("pageIndex", String.valueOf(page));
        action.send();
    }

    /**
     * Fetches the QR image URL as a bitmap and opens the dialog only once that bitmap is ready.
     * The bitmap is stored on the model, where the dialog displays it and the share check tests
     * it.
     */
    private void loadQrCodeAndShow(final RedPacketWithdrawModel model) {
        Glide.with(this)
                .load(model.getQrCodeImageUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        model.setQrCodeBitmap(bitmap);
                        showWithdrawQrDialog(model);
                    }
                });
    }

    private void showWithdrawQrDialog(final RedPacketWithdrawModel model) {
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_withdraw_qr_code, null, false);
        // Save and share render this layout to a bitmap, so they capture the seller name, amount
        // and QR code together, not the QR bitmap alone.
        final LinearLayout shareContentLayout = contentView.findViewById(R.id.layout_share_content);
        TextView tvSellerName = contentView.findViewById(R.id.tv_seller_name);
        TextView tvRedPocket = contentView.findViewById(R.id.tv_red_pocket);
        ImageView ivQrCode = contentView.findViewById(R.id.iv_red_pocket_qr_code);
        TextView tvQrCodeSave = contentView.findViewById(R.id.tv_qr_code_image_save);
        TextView tvQrCodeShare = contentView.findViewById(R.id.tv_qr_code_image_share);
        tvSellerName.setText(App.getAccountModel().getSellerName());
        tvRedPocket.setText(String.valueOf(model.getWithdrawCash()));
        ivQrCode.setImageBitmap(model.getQrCodeBitmap());
        tvQrCodeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names the file after the current millisecond count under IMAGE_SAVE_DIR. The
                // result is toasted as success or failure, and the dialog closes in both cases.
                String fileName = AppConstants.IMAGE_SAVE_DIR + System.currentTimeMillis() + ".png";
                boolean success = ImageUtils.saveBitmap(RedPacketActivity.this,
                        ImageUtils.viewToBitmap(shareContentLayout),
                        fileName);
                showToast(success ? R.string.txt_qr_code_image_saved_success : R.string.txt_qr_code_image_saved_failed);
                dialog.dismiss();
            }
        });
        tvQrCodeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog first, then shares the rendered layout to WeChat only if a QR
                // bitmap was set.
                dialog.dismiss();
                if (model.getQrCodeBitmap() != null) {
                    shareQrCode(ImageUtils.viewToBitmap(shareContentLayout));
                }
            }
        });
        // Every way of closing runs this, save and share included. Only a withdrawal reply set
        // isReload, so a log item lookup leaves the balance alone.
        dialog.setDismissListener(new AppDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                if (model.isReload()) {
                    loadRedPacketInfo();
                }
            }
        });
        dialog.setTitleHidden(true);
        dialog.setShowNegative(false);
        dialog.setShowPositive(false);
        dialog.setCustomView(contentView);
        dialog.show(getSupportFragmentManager());
    }

    private void shareQrCode(Bitmap bitmap) {
        // The same bitmap serves as both the shared image and its thumbnail.
        UMImage image = new UMImage(RedPacketActivity.this, bitmap);
        image.setThumb(new UMImage(RedPacketActivity.this, bitmap));
        ShareAction action = new ShareAction(RedPacketActivity.this);
        action.setPlatform(SHARE_MEDIA.WEIXIN);
        action.withMedia(image);
        action.setCallback(shareListener);
        action.share();
    }

    @Override
    protected void onDataArray(String tag, JSONArray array) {
        // Stops the load-more spinner for every array reply, including empty pages and other tags.
        swipeToLoadLayout.setLoadingMore(false);
        if ("kxly_user_ayd_jf_log".equals(tag)) {
            Type type = new TypeToken<List<RedPacketItemModel>>() {
            }.getType();
            List<RedPacketItemModel> items = new Gson().fromJson(array.toString(), type);
            // An empty page changes nothing: the items, paging and visibility stay as they were,
            // although page has already been advanced.
            if (items != null && items.size() > 0) {
                // The first page replaces the adapter items; later pages are appended to them.
                if (page == 1) {
                    adapter.setItems(items);
                } else {
                    adapter.addItems(items);
                }
                // Paging stays on while full pages of 10 arrive; a shorter page is the last one.
                swipeToLoadLayout.setLoadMoreEnabled(items.size() >= 10);
                // The detail section appears only after a non-empty page has arrived. For example,
                // page 1 with 10 items fills the list and keeps paging on, while page 2 with 4
                // items is appended and turns paging off.
                layoutRedPacket.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected boolean shouldToastOnSuccess(String tag, JSONObject object) {
        // Bind and unbind show their own toasts and redraw from the locally updated model. False
        // is returned for every tag.
        if ("kxly_user_bind_weixin".equals(tag)) {
            showToast(R.string.txt_wx_bind_success);
            refreshRedPacketView();
        } else if ("kxly_user_unbind_weixin".equals(tag)) {
            showToast(R.string.txt_wx_delete_auth_success);
            refreshRedPacketView();
        }
        return false;
    }

    /**
     * Every share outcome is ignored, so no toast or reload follows a share.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
