/*
 * Shows the signed-in seller's score summary in a list header above a paged list of score log
 * entries. initData wires the swipe listeners, builds the list with the header hidden, and
 * requests seller info. When the "kxyl_shopuer_info" response arrives in onDataObject, the header
 * is filled and the first log page is requested. Each "get_all_jf_log" response in onDataArray
 * reveals the header and either replaces or extends the list. The refresh and load-more listeners
 * set the shared pageNo and loadingMore fields before calling requestScoreLog, and onDataArray
 * reads loadingMore to pick replace or append.
 */
package com.store.guide.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.JfLogAction;
import com.store.guide.request.ShopUserInfoAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.HeaderAdapter;
import com.store.guide.adapter.ScoreAdapter;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.model.AccountModel;
import com.store.guide.model.ScoreModel;
import com.store.guide.model.SellerModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 积分明细界面
 */
public class ScoreDetailActivity extends BaseActivity {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    private ScoreAdapter scoreAdapter;
    private View headerView;
    private TextView tvSellerMobile;
    private TextView tvShopNumber;
    private TextView tvShopName;
    private TextView tvTotalScore;
    private TextView tvAreaRanking;
    private TextView tvAvailableScore;
    private TextView tvMonthlyScore;
    private TextView tvUserCount;

    /**
     * 1-based page index sent as "page"; reset to 1 on refresh and incremented on load-more.
     */
    private int pageNo = 1;
    /**
     * Entries requested per page, sent as "pageCount".
     */
    private int pageSize = 10;
    /**
     * Set by the listener that started the request; false makes onDataArray clear the adapter
     * before adding, true makes it append.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_score_detail;
    }

    @Override
    protected void initData() {
        swipeToLoadLayout.setOnRefreshListener(refreshListener);
        swipeToLoadLayout.setOnLoadMoreListener(loadMoreListener);
        initRecyclerView();
        loadSellerInfo();
    }

    private void initRecyclerView() {
        scoreAdapter = new ScoreAdapter(this);
        HeaderAdapter headerAdapter = new HeaderAdapter(scoreAdapter);
        // Inflated with no parent, so it belongs to the HeaderAdapter rather than the
        // RecyclerView; the field lookups below must run on this view, not the activity.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_me_header, null, false);
        tvSellerMobile = headerView.findViewById(R.id.tv_seller_mobile);
        tvShopNumber = headerView.findViewById(R.id.tv_shop_number);
        tvShopName = headerView.findViewById(R.id.tv_shop_name);
        tvTotalScore = headerView.findViewById(R.id.tv_total_score);
        tvAreaRanking = headerView.findViewById(R.id.tv_area_ranking);
        tvAvailableScore = headerView.findViewById(R.id.tv_available_score);
        tvMonthlyScore = headerView.findViewById(R.id.tv_monthly_score);
        tvUserCount = headerView.findViewById(R.id.tv_manege_user_count);
        // Kept hidden until the first score log page arrives, so an empty summary is never shown.
        headerView.setVisibility(View.GONE);
        headerAdapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1));
        // The RecyclerView gets the header wrapper, not scoreAdapter directly; list data still
        // goes through scoreAdapter.
        recyclerView.setAdapter(headerAdapter);
    }

    private void loadSellerInfo() {
        AccountModel seller = App.getAccountModel();
        // With no account, nothing is requested, so the header stays hidden and the list stays
        // empty.
        if (seller != null) {
            // The tag string must match the check in onDataObject, or the response is ignored and
            // the log is never loaded.
            ShopUserInfoAction action = new ShopUserInfoAction(this, "kxyl_shopuer_info");
            action.addParam("shopuserid", String.valueOf(seller.getSellerId()));
            action.execute();
        }
    }


    /**
     * Reads the seller id without a null check, so App.getAccountModel() must be non-null whenever this
     * runs.
     */
    private void requestScoreLog() {
        JfLogAction action = new JfLogAction(this, "get_all_jf_log");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("page", String.valueOf(pageNo));
        action.addParam("pageCount", String.valueOf(pageSize));
        action.execute();
    }

    @Override
    protected void onDataObject(String tag, JSONObject response) {
        // The log request is chained here, so the first page is only fetched after the seller info
        // has arrived and been shown.
        if ("kxyl_shopuer_info".equals(tag)) {
            SellerModel seller = new Gson().fromJson(response.toString(), SellerModel.class);
            showSellerInfo(seller);
            requestScoreLog();
        }
    }

    private void showSellerInfo(SellerModel user) {
        if (user != null) {
            tvSellerMobile.setText(user.getMobile());
            tvShopNumber.setText(user.getShopNumber());
            tvShopName.setText(user.getShopName());
            // The shop name view is made visible here, so it only appears once a parsed seller is
            // available.
            tvShopName.setVisibility(View.VISIBLE);
            tvTotalScore.setText(String.valueOf(user.getTotalScore()));
            tvAreaRanking.setText(String.valueOf(user.getAreaRank()));
            tvAvailableScore.setText(String.valueOf(user.getAvailableScore()));
            tvMonthlyScore.setText(String.valueOf(user.getMonthlyScore()));
            tvUserCount.setText(String.valueOf(user.getUserCount()));
        }
    }

    @Override
    protected void onDataArray(String tag, JSONArray array) {
        // Both indicators are stopped before the tag check, so any array response ends a pending
        // refresh or load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if ("get_all_jf_log".equals(tag)) {
            headerView.setVisibility(View.VISIBLE);
            Type currentType = new TypeToken<List<ScoreModel>>() {
            }.getType();
            List<ScoreModel> scores = new Gson().fromJson(array.toString(), currentType);
            // Example: a refresh sets pageNo 1 and loadingMore false, so the list is cleared and
            // refilled with up to 10 entries; a later load-more asks for page 2 and appends its
            // entries after them.
            if (!loadingMore) {
                scoreAdapter.clear();
            }
            scoreAdapter.addScores(scores);
        }
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting both fields is what makes the next response replace the list instead of
            // appending to it.
            pageNo = 1;
            loadingMore = false;
            requestScoreLog();
        }
    };
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Incremented before the request, so the first load-more after page 1 asks for page 2.
            pageNo++;
            loadingMore = true;
            requestScoreLog();
        }
    };
}
