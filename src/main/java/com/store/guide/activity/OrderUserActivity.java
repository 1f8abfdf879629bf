/*
 * Shows a customer's order history for a mobile number, loaded page by page into a pull-to-refresh
 * list. The number comes either from the launching intent or from the keyboard's search action,
 * and the refresh and load-more gestures reuse the last stored number. Every load goes through
 * loadOrders, and the reply arrives in onDataArray, which either replaces or extends the adapter's
 * list. The page and loadMore fields are shared state: each trigger sets them before loadOrders
 * runs, and the reply reads loadMore later.
 */
package com.store.guide.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.OrderAdapter;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.util.AppUtils;
import com.store.guide.model.OrderModel;
import com.store.guide.request.OrderHistoryAction;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

/**
 * 消费查询(用户)
 */

public class OrderUserActivity extends BaseActivity {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_user_account)
    TextView tvAccount;
    @BindView(R.id.tv_user_gold)
    TextView tvGoldAvailable;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    /**
     * Holds the last number stored by a search, or the intent extra. Refresh and load-more send
     * this value, not the field's current text.
     */
    private String mobile;
    private int page = 1;
    /**
     * True only while the last request was a load-more, so its reply is appended instead of
     * replacing the list.
     */
    private boolean loadMore = false;
    private OrderAdapter adapter;

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text is stored before it is checked, so a rejected number still
                // becomes the one that a later refresh sends. An invalid number only shows a
                // toast, and no request goes out.
                mobile = etMobile.getText().toString().trim();
                if (AppUtils.isMobile(mobile)) {
                    // A new search starts again from the first page.
                    page = 1;
                    loadMore = false;
                    loadOrders();
                } else {
                    showToast(R.string.toast_txt_mobile_is_error);
                }
            }
            // Returning false leaves the keyboard's default handling of the action in place.
            return false;
        }
    };

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            loadMore = false;
            loadOrders();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // For example, after the first page this asks for page 2 with loadMore set to true, so
            // the ten-row reply is appended below the first ten rows.
            page += 1;
            loadMore = true;
            loadOrders();
        }
    };

    @Override
    protected int getTitleResId() {
        return R.string.title_order_inquiry;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_inquiry;
    }

    @Override
    protected void initData() {
        mobile = getIntent().getStringExtra("mobile");
        swipeToLoadLayout.setOnRefreshListener(refreshListener);
        swipeToLoadLayout.setOnLoadMoreListener(loadMoreListener);
        adapter = new OrderAdapter(this, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        etMobile.setOnEditorActionListener(editorActionListener);
        // An empty or missing extra loads nothing until the user searches.
        if (!TextUtils.isEmpty(mobile)) {
            this.etMobile.setText(mobile);
            this.etMobile.setSelection(mobile.length());
            loadOrders();
        }
    }

    private void loadOrders() {
        OrderHistoryAction action = new OrderHistoryAction(this, "order_history_kxyl");
        action.addParam("mobile", this.mobile);
        // Requests are tied to the signed-in account's seller id and are fixed at ten rows per
        // page.
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("page", String.valueOf(this.page));
        action.addParam("pageSize", String.valueOf(10));
        action.addParam("method", "");
        action.execute();
    }

    @Override
    protected void onDataArray(String tag, JSONArray json) {
        // Both spinners are stopped first, whichever gesture started the request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if ("order_history_kxyl".equals(tag)) {
            Type type = new TypeToken<List<OrderModel>>() {
            }.getType();
            List<OrderModel> orders = new Gson().fromJson(json.toString(), type);
            // A fresh search or refresh clears the old rows only when its reply arrives, so the
            // previous list stays visible while loading.
            if (!this.loadMore) {
                adapter.clearOrders();
            }
            if (orders != null) {
                adapter.addOrders(orders);
            }
        }
    }
}
