/*
 * Drives the seller's own profile tab. initData fills the fields at once from the cached account.
 * Each time the base class reports the tab visible, and after store info is edited, fresh
 * shop-user data is fetched and overwrites the same fields. The reply is routed by its tag in
 * onDataObject. A settings screen returning RESULT_OK logs the user out and returns to login.
 */
package com.store.guide.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.AddressActivity;
import com.store.guide.activity.LoginActivity;
import com.store.guide.activity.ManageTagActivity;
import com.store.guide.activity.OrderSellerActivity;
import com.store.guide.activity.RedPacketActivity;
import com.store.guide.activity.ScoreDetailActivity;
import com.store.guide.activity.ScoreTaskActivity;
import com.store.guide.activity.SettingSellerActivity;
import com.store.guide.activity.StoreInfoActivity;
import com.store.guide.util.PreferenceUtils;
import com.store.guide.fragment.base.BaseFragment;
import com.store.guide.model.AccountModel;
import com.store.guide.model.SellerModel;
import com.store.guide.request.ShopUserInfoAction;

import org.json.JSONObject;

public class MeFragment extends BaseFragment {

    /**
     * These fields are filled twice with the same meanings: first from AccountModel, then from the
     * SellerModel reply, which names some getters differently.
     */
    @BindView(R.id.tv_seller_mobile) TextView tvSellerMobile;
    @BindView(R.id.tv_shop_name) TextView tvShopName;
    @BindView(R.id.tv_total_score) TextView tvTotalScore;
    @BindView(R.id.tv_area_ranking) TextView tvAreaRank;
    @BindView(R.id.tv_available_score) TextView tvAvailableScore;
    @BindView(R.id.tv_monthly_score) TextView tvMonthlyScore;
    @BindView(R.id.tv_manege_user_count) TextView tvMemberCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {
        // With no logged-in account the fields keep their layout defaults.
        AccountModel model = App.getAccountModel();
        if (model == null) {
            return;
        }

        tvSellerMobile.setText(model.getMobile());
        tvShopName.setText(model.getShopName());
        tvTotalScore.setText(String.valueOf(model.getTotalScore()));
        tvAreaRank.setText(String.valueOf(model.getAreaRanking()));
        tvAvailableScore.setText(String.valueOf(model.getAvailableScore()));
        tvMonthlyScore.setText(String.valueOf(model.getMonthlyScore()));
        tvMemberCount.setText(String.valueOf(model.getMemberCount()));
    }

    @Override
    public void onVisible() {
        loadShopInfo();
    }

    private void loadShopInfo() {
        AccountModel account = App.getAccountModel();
        if (account == null) {
            return;
        }
        // The tag must match the one onDataObject checks, or the reply is dropped.
        ShopUserInfoAction action = new ShopUserInfoAction(this, "kxyl_shopuer_info");
        action.addParam("shopuserid", String.valueOf(account.getSellerId()));
        action.fetch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed returns from the store-info and settings screens change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Code 13 comes from storeInfo and reloads the edited shop data; code 14 comes from
        // enterSetting and means log out.
        if (requestCode == 13) {
            loadShopInfo();
        } else if (requestCode == 14) {
            logout();
        }
    }

    @OnClick(R.id.layout_red_packet)
    public void enterRedPacket() {
        startActivity(new Intent(activity, RedPacketActivity.class));
    }

    @OnClick(R.id.layout_score_detail)
    public void scoreDetail() {
        startActivity(new Intent(activity, ScoreDetailActivity.class));
    }

    @OnClick(R.id.layout_score_task)
    public void scoreTask() {
        startActivity(new Intent(activity, ScoreTaskActivity.class));
    }

    @OnClick(R.id.layout_store_info)
    public void storeInfo() {
        // Started for a result so a successful edit triggers a reload through onActivityResult.
        startActivityForResult(new Intent(activity, StoreInfoActivity.class), 13);
    }

    @OnClick(R.id.layout_manage_address)
    public void manageAddress() {
        startActivity(new Intent(activity, AddressActivity.class));
    }

    @OnClick(R.id.layout_manage_tag)
    public void manageTag() {
        startActivity(new Intent(activity, ManageTagActivity.class));
    }

    @OnClick(R.id.layout_my_order)
    public void myOrder() {
        startActivity(new Intent(activity, OrderSellerActivity.class));
    }

    @OnClick(R.id.layout_setting)
    public void enterSetting() {
        // Started with code 14, which onActivityResult treats as a logout request when it returns
        // RESULT_OK.
        startActivityForResult(new Intent(activity, SettingSellerActivity.class), 14);
    }

    private void logout() {
        // Clears the remembered login mobile and the in-memory account before opening login.
        // Finishing the activity keeps back from returning to this profile.
        PreferenceUtils.putString(activity, "login_mobile", null);
        App.clearAccount();
        startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @Override
    protected void onDataObject(String tag, JSONObject json) {
        // Any other tag is ignored here.
        if ("kxyl_shopuer_info".equals(tag)) {
            SellerModel model = new Gson().fromJson(json.toString(), SellerModel.class);
            showSellerInfo(model);
        }
    }

    private void showSellerInfo(SellerModel model) {
        // A missing model leaves the values shown from the cached account.
        if (model == null) {
            return;
        }
        tvSellerMobile.setText(model.getMobile());
        tvShopName.setText(model.getShopName());
        // The shop name is made visible explicitly once server data has arrived; initData sets its
        // text but never its visibility.
        tvShopName.setVisibility(View.VISIBLE);
        tvTotalScore.setText(String.valueOf(model.getTotalScore()));
        tvAreaRank.setText(String.valueOf(model.getAreaRank()));
        tvAvailableScore.setText(String.valueOf(model.getAvailableScore()));
        tvMonthlyScore.setText(String.valueOf(model.getMonthlyScore()));
        tvMemberCount.setText(String.valueOf(model.getUserCount()));
    }
}
