/*
 * Lists orders in a RecyclerView, each row showing the order code, its status name and a nested
 * vertical list of the order's items. addOrders appends a page of orders and clearOrders empties
 * the list; both refresh the whole view. Every bind builds a new OrderItemAdapter for that row's
 * order, passing along the orderType given at construction.
 */
package com.store.guide.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.model.OrderModel;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {

    private FragmentActivity activity;
    private List<OrderModel> orders;
    /**
     * The "order_type" of the order detail (true for the seller's own orders), passed to every
     * nested OrderItemAdapter.
     */
    private boolean orderType;

    public OrderAdapter(FragmentActivity activity, boolean orderType) {
        this.activity = activity;
        this.orderType = orderType;
        orders = new ArrayList<>();
    }

    /**
     * Appends rather than replaces; call clearOrders first to start over.
     */
    public void addOrders(List<OrderModel> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    public void clearOrders() {
        orders.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderModel order = orders.get(position);
        ViewHolder viewHolder = ((ViewHolder) holder);
        // A null order leaves the row unbound.
        if (order != null) {
            // The order code is the format argument of the txt_order_code string.
            viewHolder.tvOrderCode.setText(activity.getResources().getString(R.string.txt_order_code, order.getOrderCode()));
            viewHolder.tvOrderStatus.setText(order.getOrderStatusName());
            // A new adapter and layout manager are made on every bind, replacing whatever a
            // recycled row held.
            OrderItemAdapter adapter = new OrderItemAdapter(activity, order, orderType);
            // Turning off nested scrolling keeps the inner list from sharing scroll events with
            // the outer one.
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            viewHolder.recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
