/*
 * Collects a customer's gold history page by page. clear empties the rows, addAll appends a page,
 * and getTotalGold sums the gold of every row loaded. The total therefore covers only the pages
 * fetched so far, not the whole history. Rows show the date and remark as received and the gold as
 * a plain number.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.guide.R;
import com.store.guide.model.GoldHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a customer's gold history: date, remark and the gold it added or took.
 */
public class GoldAdapter extends RecyclerView.Adapter<GoldAdapter.ViewHolder> {
    private final Activity activity;
    private final List<GoldHistoryModel.GoldHistoryItem> items = new ArrayList<>();

    public GoldAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Call before loading from the first page again; otherwise addAll appends the same rows a
     * second time.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a page; a missing page adds nothing.
     */
    public void addAll(List<GoldHistoryModel.GoldHistoryItem> page) {
        // A null page changes nothing and triggers no redraw.
        if (page != null) {
            items.addAll(page);
            notifyDataSetChanged();
        }
    }

    /**
     * The gold of all the rows loaded so far.
     */
    public int getTotalGold() {
        // Values are added as they stand, signs included: rows 50, -20 and 10 give 40.
        int total = 0;
        for (GoldHistoryModel.GoldHistoryItem item : items) {
            total += item.getGold();
        }
        return total;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_gold_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoldHistoryModel.GoldHistoryItem item = items.get(position);
        holder.tvDate.setText(item.getCreateTime());
        holder.tvRemark.setText(item.getRemark());
        // The raw number is shown, with no sign or unit added.
        holder.tvGold.setText(String.valueOf(item.getGold()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final TextView tvRemark;
        final TextView tvGold;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvGold = itemView.findViewById(R.id.tv_gold);
        }
    }
}
