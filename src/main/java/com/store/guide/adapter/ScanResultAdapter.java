/*
 * Keeps the list of scanned gold codes for a RecyclerView, newest first, and answers questions
 * about that list. addItem does no duplicate check, and containsCode provides that test
 * separately. hasAvailable and getTotalGold consider only codes whose isAvailable is true. Each
 * row shows the code, its status string in grey or dark red depending on availability, the product
 * name and the gold value.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.model.GoldCodeModel;

import java.util.ArrayList;
import java.util.List;

public class ScanResultAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<GoldCodeModel> scannedItems;

    public ScanResultAdapter(Activity activity) {
        this.activity = activity;
        this.scannedItems = new ArrayList<>();
    }

    /**
     * Scans the whole list and matches on equal code strings, not on object identity.
     */
    public boolean containsCode(GoldCodeModel goldCode) {
        for (GoldCodeModel model : scannedItems) {
            if (model.getCode().equals(goldCode.getCode())) {
                return true;
            }
        }
        return false;
    }

    public void addItem(GoldCodeModel goldCode) {
        // Inserting at index 0 puts the latest scan on top; every position shifts, so the whole
        // list is redrawn.
        scannedItems.add(0, goldCode);
        notifyDataSetChanged();
    }

    public void clear() {
        scannedItems.clear();
        notifyDataSetChanged();
    }

    public int getSize() {
        return scannedItems.size();
    }

    /** 判断当前列表是否存在有效的金码 */
    public boolean hasAvailable() {
        for (GoldCodeModel model : scannedItems) {
            if (model.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list, not a copy, so outside changes skip notifyDataSetChanged.
     */
    public List<GoldCodeModel> getItems() {
        return this.scannedItems;
    }

    /**
     * Adds up gold for available codes only: codes worth 10 (available), 5 (unavailable) and 20
     * (available) give 30, and an empty list gives 0.
     */
    public int getTotalGold() {
        int totalGold = 0;
        for (GoldCodeModel model : scannedItems) {
            if (model.isAvailable()) {
                totalGold += model.getGold();
            }
        }
        return totalGold;
    }

    @Override
    public int getItemCount() {
        return scannedItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.layout_scan_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoldCodeModel model = scannedItems.get(position);
        if (model != null) {
            ViewHolder vh = (ViewHolder)holder;
            vh.tvCode.setText(model.getCode());
            vh.tvStatus.setText(model.getStatusString());
            // Available codes show their status in grey, and unavailable ones in dark red.
            vh.tvStatus.setTextColor(model.isAvailable() ? activity.getResources().getColor(android.R.color.darker_gray) :
                    activity.getResources().getColor(android.R.color.holo_red_dark));
            vh.tvProductName.setText(model.getProductName());
            vh.tvGold.setText(String.valueOf(model.getGold()));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_code_gold)
        TextView tvGold;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
