/*
 * Home page of a seller account. initData sets up pull-to-refresh, shows the account's mobile at
 * once and shows the identity switch only for a manager working as a seller. It then requests the
 * seller's figures, and onDataObject fills the header and animates the total score from the last
 * value shown. Other screens ask for a reload through the static setNeedsRefresh flag, which
 * onVisible honours and loadSellerInfo clears. onDataObject also receives the reply to
 * changeIdentity and tells the two replies apart by request tag.
 */
package com.store.guide.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.GoldCodeInquiryActivity;
import com.store.guide.activity.ManagerActivity;
import com.store.guide.activity.QuickScoringActivity;
import com.store.guide.activity.RegisterActivity;
import com.store.guide.activity.ReturnVisitActivity;
import com.store.guide.activity.ScoreDetailActivity;
import com.store.guide.activity.ScoreTaskActivity;
import com.store.guide.activity.UserGiftActivity;
import com.store.guide.activity.UserInquiryActivity;
import com.store.guide.fragment.base.BaseFragment;
import com.store.guide.model.AccountModel;
import com.store.guide.model.SellerModel;
import com.store.guide.request.AccountInfoAction;
import com.store.guide.request.ShopUserInfoAction;
import com.store.guide.widget.RiseNumberTextView;
import com.store.guide.zxing.activity.CaptureActivity;

import org.json.JSONObject;

/**
 * The seller's home page: the seller's figures from kxyl_shopuer_info, counting up to the total
 * score, and the entries to the seller's work. The figures are loaded again when the page shows
 * after setNeedsRefresh(true).
 */
public class SellerFragment extends BaseFragment {
    /**
     * Static, so every instance shares it and other screens can set it without a reference to this
     * fragment. It starts true.
     */
    private static boolean needsRefresh = true;

    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_mobile)
    TextView tvSellerMobile;
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.tv_area_rank)
    TextView tvAreaRank;
    @BindView(R.id.tv_total_score)
    RiseNumberTextView tvTotalScore;
    @BindView(R.id.layout_change_identity)
    LinearLayout layoutChangeIdentity;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.layout_score_exchange)
    LinearLayout layoutScoreExchange;
    @BindView(R.id.layout_user_exchange_gift)
    LinearLayout layoutUserExchangeGift;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The last total score shown. It is 0 until the first reply, so the first animation counts up
     * from 0.
     */
    private int totalScore;

    public static void setNeedsRefresh(boolean refresh) {
        needsRefresh = refresh;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seller;
    }

    @Override
    protected void initData() {
        // Only pull-down refresh is used; there is no loading of more items.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSellerInfo();
            }
        });
        // Filled from the stored account so the field is not empty while the request runs; the
        // reply's mobile replaces it.
        tvSellerMobile.setText(App.getAccountModel().getMobile());
        // Only a manager who switched to a seller can go back.
        layoutChangeIdentity.setVisibility(TextUtils.isEmpty(App.getAccountModel().getMemberManagerMobile()) ? View.GONE : View.VISIBLE);
        // This clears needsRefresh, so the next onVisible does not load again.
        loadSellerInfo();
    }

    @Override
    public void onVisible() {
        // isAdded keeps a call that arrives while the fragment is not attached from starting a
        // request.
        if (needsRefresh && isAdded()) {
            loadSellerInfo();
        }
    }

    /**
     * Coming back from another screen shows the page again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only the page the user sees reloads. A pager page kept alive in the background waits
        // until it is shown.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    private void loadSellerInfo() {
        // The flag is cleared before the request, so a failed request is not retried on the next
        // show unless setNeedsRefresh(true) is called again.
        needsRefresh = false;
        ShopUserInfoAction action = new ShopUserInfoAction(this, "kxyl_shopuer_info");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.fetch();
    }

    @Override
    protected void onDataObject(String tag, JSONObject data) {
        // The account reply must be checked first, because every other tag is read as seller info.
        if ("kxyl_account_info_v2".equals(tag)) {
            // Replaces the stored account with the one in the reply, then opens the manager screen
            // and closes this one; nothing on this page is updated.
            App.clearAccount();
            App.setAccountModel(new Gson().fromJson(data.toString(), AccountModel.class));
            startActivity(new Intent(activity, ManagerActivity.class));
            activity.finish();
            return;
        }
        // Ends the pull-down spinner, whether or not the load came from a pull.
        swipeToLoadLayout.setRefreshing(false);
        SellerModel seller = new Gson().fromJson(data.toString(), SellerModel.class);
        Glide.with(this).load(seller.getPortraitUrl()).into(ivPortrait);
        tvSellerMobile.setText(seller.getMobile());
        tvShopNumber.setText(getString(R.string.txt_shop_number, seller.getShopNumber()));
        tvAreaRank.setText(getString(R.string.txt_monthly_area_rank, seller.getAreaRank()));
        // Example: if 120 was shown and the reply says 150, the number counts from 120 to 150, and
        // totalScore then becomes 150 for the next load.
        tvTotalScore.animateNumber(totalScore, seller.getTotalScore());
        tvTotalScore.start();
        totalScore = seller.getTotalScore();
    }

    @OnClick(R.id.layout_register_user)
    public void registerUser() {
        startActivity(new Intent(activity, RegisterActivity.class));
    }

    @OnClick(R.id.layout_scanning)
    public void enterScanning() {
        startActivity(new Intent(activity, CaptureActivity.class));
    }

    @OnClick(R.id.tv_search)
    public void searchUser() {
        startActivity(new Intent(activity, QuickScoringActivity.class));
    }

    @OnClick(R.id.tv_user_mobile)
    public void enterUserMobile() {
        startActivity(new Intent(activity, QuickScoringActivity.class));
    }

    @OnClick(R.id.layout_gold_number_inquiry)
    public void goldNumberInquiry() {
        startActivity(new Intent(activity, GoldCodeInquiryActivity.class));
    }

    @OnClick(R.id.layout_total_score)
    public void totalScore() {
        startActivity(new Intent(activity, ScoreDetailActivity.class));
    }

    @OnClick(R.id.layout_score_task)
    public void scoreTask() {
        startActivity(new Intent(activity, ScoreTaskActivity.class));
    }

    /**
     * The sign-in and daily-question tasks are among the score tasks.
     */
    @OnClick(R.id.layout_break_egg)
    public void signIn() {
        startActivity(new Intent(activity, ScoreTaskActivity.class));
    }

    @OnClick(R.id.layout_glory)
    public void dailyQuestions() {
        startActivity(new Intent(activity, ScoreTaskActivity.class));
    }

    @OnClick(R.id.layout_user_inquiry)
    public void userInquiry() {
        startActivity(new Intent(activity, UserInquiryActivity.class));
    }

    @OnClick(R.id.layout_return_visit)
    public void returnVisit() {
        startActivity(new Intent(activity, ReturnVisitActivity.class));
    }

    @OnClick(R.id.layout_user_exchange_gift)
    public void userExchangeGift() {
        startActivity(new Intent(activity, UserGiftActivity.class));
    }

    /**
     * A manager who works as a seller turns back into the manager, with the manager's mobile.
     */
    @OnClick(R.id.layout_change_identity)
    public void changeIdentity() {
        // The reply comes back to onDataObject under this tag.
        AccountInfoAction action = new AccountInfoAction(this, "kxyl_account_info_v2");
        action.addParam("mobile", App.getAccountModel().getMemberManagerMobile());
        action.addParam("vcode_user", "");
        action.addParam("auto_manager_shopuser", String.valueOf(AccountInfoAction.LOGIN_BACK_TO_MANAGER));
        action.fetch();
    }
}
