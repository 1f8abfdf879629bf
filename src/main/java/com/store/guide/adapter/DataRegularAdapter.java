/*
 * Lists DataRegularModel rows (date, sales volume, user count) on alternating backgrounds, showing
 * only the first DEFAULT_DISPLAY_COUNT rows until setExpanded(true) reveals the rest. Rows pile up
 * through addModels until clear empties them, and every change redraws the whole list.
 * getItemCount works out the visible count from the list size and the expanded flag each time it
 * is called.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.model.DataRegularModel;

import java.util.ArrayList;
import java.util.List;

public class DataRegularAdapter extends RecyclerView.Adapter {

    public static final int DEFAULT_DISPLAY_COUNT = 5;

    private boolean expanded = false;
    /**
     * Holds the last value returned by getItemCount, which recomputes it on each call.
     */
    private int displayCount = 0;
    private Activity activity;
    private List<DataRegularModel> regularModels;

    public DataRegularAdapter(Activity activity) {
        this.activity = activity;
        regularModels = new ArrayList<>();
    }

    /**
     * Changes only how many rows getItemCount reports; the data itself stays the same.
     */
    public void setExpanded(boolean expanded){
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    public void addModels(List<DataRegularModel> models){
        regularModels.addAll(models);
        notifyDataSetChanged();
    }

    public void clear(){
        regularModels.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_sales_volume)
        TextView tvSalesVolume;
        @BindView(R.id.tv_user_count)
        TextView tvUserCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_data_regular_item, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataRegularModel model = regularModels.get(position);
        if(model != null){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvDate.setText(model.getDate());
            viewHolder.tvSalesVolume.setText(model.getSalesVolumeFormatString());
            // The count is turned into a String so that setText does not treat the int as a string
            // resource id.
            viewHolder.tvUserCount.setText(String.valueOf(model.getUserCount()));
            if(position % 2==0){
                viewHolder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_gray);
            }else{
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    // Shows at most DEFAULT_DISPLAY_COUNT rows unless expanded
    @Override
    public int getItemCount() {
        if(regularModels.size() > 0){
            displayCount = expanded ? regularModels.size() : DEFAULT_DISPLAY_COUNT;
        }
        // Caps the count at the list size. Collapsed with 3 models, the count starts at 5 and is
        // cut to 3; with 12 models it stays 5, and expanded it is 12. After clear, the first
        // branch is skipped and this cap brings the count to 0.
        if(displayCount > regularModels.size()){
            displayCount = regularModels.size();
        }
        return displayCount;
    }
}
