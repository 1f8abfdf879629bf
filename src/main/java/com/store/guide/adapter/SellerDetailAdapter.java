/*
 * Lists sales data by month: each row shows a month label from a SellerDetailModel and a nested
 * list of that month's sellers drawn by a SellerAdapter. addDetails appends months and refreshes
 * everything. Each holder creates its inner adapter and layout manager on its first bind. Later
 * binds clear that adapter and refill it with the current month's sellers.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.model.SellerDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 导购员按月明细adapter
 */

public class SellerDetailAdapter extends RecyclerView.Adapter {

    private Activity activity;

    private List<SellerDetailModel> details;

    public SellerDetailAdapter(Activity activity) {
        this.activity = activity;
        details = new ArrayList<>();
    }

    /**
     * Appends after the months already held; a null list throws from addAll.
     */
    public void addDetails(List<SellerDetailModel> details) {
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_store_seller_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerDetailModel detail = details.get(position);
        if (detail != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvMonth.setText(detail.getDate());
            SellerAdapter adapter;
            // getAdapter returns null only before a holder's first bind, so the inner list is
            // configured once per holder.
            if (viewHolder.recyclerView.getAdapter() == null) {
                adapter = new SellerAdapter(activity);
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                viewHolder.recyclerView.setNestedScrollingEnabled(false);
                viewHolder.recyclerView.setAdapter(adapter);
            } else {
                adapter = (SellerAdapter) viewHolder.recyclerView.getAdapter();
                // a reused holder still holds the sellers of its previous binding
                adapter.clear();
            }
            // addSellers appends, so without the clear above one month's sellers would add to
            // another's. On reuse the inner list is refreshed twice, once by clear and once here.
            adapter.addSellers(detail.getSellerModelList());
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_month)
        TextView tvMonth;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
