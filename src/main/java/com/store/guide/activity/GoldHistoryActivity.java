/*
 * Shows a user's gold history, ten rows per page, for a mobile number taken from the 'mobile'
 * intent extra or typed in and submitted with the search key. Pull to refresh resets to page one
 * and pull to load more advances the page; both go through requestHistory, which sends a
 * 'user_goldhistory_kxyl' fetch. The page and loadingMore fields carry state across that round
 * trip. onDataObject reads loadingMore to choose between replacing and appending rows, while an
 * error or failure calls undoLoadMore to step the page back. The reply also fills the header
 * labels and turns load more on or off by comparing rows seen with the total.
 */
package com.store.guide.activity;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.GoldHistoryAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.GoldAdapter;
import com.store.guide.adapter.HeaderAdapter;
import com.store.guide.util.AppUtils;
import com.store.guide.model.GoldHistoryModel;

import org.json.JSONObject;

public class GoldHistoryActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;

    @BindView(R.id.tv_user_gold)
    TextView tvUserGold;

    @BindView(R.id.ll_fuck)
    LinearLayout layoutUserInfo;

    private GoldAdapter adapter;

    /**
     * One-based page number sent with each request; only refreshHistory, loadMoreHistory and
     * undoLoadMore change it.
     */
    private int page = 1;

    /**
     * True while the pending request is a load more. It tells onDataObject to append rather than
     * replace, and tells undoLoadMore to step the page back.
     */
    private boolean loadingMore = false;

    private String mobile;

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mobile = etMobile.getText().toString().trim();
                // An invalid number shows a toast and sends nothing.
                if (!AppUtils.isMobile(mobile)) {
                    showToast(R.string.toast_txt_mobile_is_error);
                    return false;
                }
                // A search always starts again from page one.
                refreshHistory();
            }
            return false;
        }
    };

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshHistory();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadMoreHistory();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_inquiry;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_gold_inquiry;
    }

    @Override
    protected void initData() {
        mobile = getIntent().getStringExtra("mobile");
        swipeToLoadLayout.setOnRefreshListener(refreshListener);
        swipeToLoadLayout.setOnLoadMoreListener(loadMoreListener);
        initRecyclerView();
        if (!TextUtils.isEmpty(mobile)) {
            etMobile.setText(mobile);
            etMobile.setSelection(mobile.length());
            // page is still its initial 1 and loadingMore is false here, so this first request
            // acts like a refresh.
            requestHistory();
        }
        etMobile.setOnEditorActionListener(editorActionListener);
    }

    private void initRecyclerView() {
        adapter = new GoldAdapter(this);
        HeaderAdapter headerAdapter = new HeaderAdapter(adapter);
        // The header is inflated with no parent, so the layout params on its root in the XML are
        // not applied.
        headerAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_header_gold_history, null, false));
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void requestHistory() {
        GoldHistoryAction action = new GoldHistoryAction(this, "user_goldhistory_kxyl");
        action.addParam("mobile", mobile);
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("page", String.valueOf(page));
        // Page size is fixed at 10, so page 3 asks for rows 21 to 30.
        action.addParam("pageSize", String.valueOf(10));
        action.addParam("platformID", "");
        action.fetch();
    }

    private void refreshHistory() {
        page = 1;
        loadingMore = false;
        requestHistory();
    }

    private void loadMoreHistory() {
        // The page is moved forward before the request; if the request fails, undoLoadMore takes
        // it back.
        page += 1;
        loadingMore = true;
        requestHistory();
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    protected void onDataObject(String action, JSONObject dataObject) {
        // Both spinners stop first, whatever action the reply is for.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if ("user_goldhistory_kxyl".equals(action)) {
            GoldHistoryModel model = new Gson().fromJson(dataObject.toString(), GoldHistoryModel.class);
            // A refresh or new search replaces the rows; a load more appends to them.
            if (!loadingMore) {
                adapter.clear();
            }
            if (model != null) {
                adapter.addAll(model.getGoldHistory());
                String userInfo = getString(R.string.txt_user_account, mobile);
                // The gold figure is read from the adapter after the new rows have been added.
                String userGold = getString(R.string.txt_user_gold_available, adapter.getTotalGold());
                // Colouring starts after the first space. In 'Account X' the space is at 7, so the
                // colour runs from 8 to the end; with no space, indexOf gives -1 and the whole
                // text is coloured.
                tvUserMobile.setText(AppUtils.getColoredText(userInfo, userInfo.indexOf(" ") + 1, userInfo.length(), getResources().getColor(R.color.app_blue), Typeface.NORMAL));
                tvUserGold.setText(AppUtils.getColoredText(userGold, userGold.indexOf(" ") + 1, userGold.length(), getResources().getColor(R.color.orange), Typeface.NORMAL));
                layoutUserInfo.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                // More pages remain while page times page size is below the total. With 25 rows
                // and a page size of 10, page 2 gives 20 < 25, so load more stays on; page 3 gives
                // 30, which turns it off.
                if (model.getPage() * model.getPageSize() < model.getTotalCount()) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(true);
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldToastOnError(String action, JSONObject dataObject) {
        // On an error reply the user info and list are hidden, both spinners stop and a pending
        // load more is rolled back; whether a toast shows is left to the base class.
        layoutUserInfo.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        undoLoadMore();
        return super.shouldToastOnError(action, dataObject);
    }

    @Override
    public void onFailure() {
        super.onFailure();
        // With no answer the spinners stop too, so the list can be pulled again.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        undoLoadMore();
    }

    /**
     * A load more that failed leaves the page where it was, so the next one asks for that page again.
     */
    private void undoLoadMore() {
        // Only a load more moves the page forward, so a failed refresh leaves page at 1.
        if (loadingMore) {
            page -= 1;
            loadingMore = false;
        }
    }

    @Override
    public boolean shouldToastOnSuccess(String action, JSONObject dataObject) {
        // Hides the user info and list and stops both spinners before deferring to the base class;
        // unlike the error path, this path does not roll the page back.
        layoutUserInfo.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        return super.shouldToastOnSuccess(action, dataObject);
    }
}
