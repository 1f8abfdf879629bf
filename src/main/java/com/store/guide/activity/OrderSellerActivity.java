/*
 * Pages through the seller's order history in a swipe layout. The page field is the state shared
 * by the refresh and load-more listeners and the reply handler. Refresh resets it to 1, load more
 * increments it, and onDataArray reads it to decide whether to clear before appending. initData
 * and both listeners go through loadOrders, which sends the current page with a page size of 10.
 */
package com.store.guide.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import com.store.guide.model.OrderModel;
import com.store.guide.request.OrderHistoryAction;
import com.store.guide.widget.DividerItemDecoration;

import org.json.JSONArray;

import java.util.List;

/**
 * The seller's own orders (order_history_shopuser), ten a page, with refresh and load more. An
 * order opens as one of the seller's own.
 */
public class OrderSellerActivity extends BaseActivity {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    private OrderAdapter adapter;
    /**
     * Starts at 1 for the first load from initData. Each listener changes it before calling
     * loadOrders, so onDataArray sees the page of the latest request.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_seller;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_my_order;
    }

    @Override
    protected void initData() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadOrders();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadOrders();
            }
        });
        adapter = new OrderAdapter(this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        recyclerView.setAdapter(adapter);
        loadOrders();
    }

    private void loadOrders() {
        OrderHistoryAction action = new OrderHistoryAction(this, "order_history_shopuser");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("page", String.valueOf(page));
        action.addParam("pageSize", String.valueOf(10));
        action.execute();
    }

    @Override
    protected void onDataArray(String tag, JSONArray data) {
        // Both indicators are stopped on any reply, whichever gesture started the load.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        List<OrderModel> orders = new Gson().fromJson(data.toString(), new TypeToken<List<OrderModel>>() {
        }.getType());
        // Page 1 replaces the list and later pages append. For example, a refresh sets page 1,
        // clears, and shows 10 rows; a load more then asks for page 2 and appends rows 11 to 20.
        if (page == 1) {
            adapter.clearOrders();
        }
        // After appending, load more stays on only for a full page. A reply of 7 orders turns it
        // off, while exactly 10 leaves it on even if nothing follows.
        adapter.addOrders(orders);
        // A full page may be followed by another.
        swipeToLoadLayout.setLoadMoreEnabled(orders.size() >= 10);
    }
}
