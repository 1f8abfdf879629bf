/*
 * Shows a list of BrandModel rows, each with a date and a total sales volume, on alternating gray
 * and white backgrounds. The whole list is swapped in one step through replaceBrands, which
 * redraws every row.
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
import com.store.guide.model.BrandModel;

import java.util.ArrayList;
import java.util.List;

public class DataBrandAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<BrandModel> brandModels;

    public DataBrandAdapter(Activity activity){
        this.activity = activity;
        brandModels = new ArrayList<>();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_sales_volume)
        TextView tvSalesVolume;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Clearing first makes the new list fully replace the old one, and an empty list leaves the
     * view with no rows.
     */
    public void replaceBrands(List<BrandModel> models){
        brandModels.clear();
        brandModels.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_data_brand_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandModel model = brandModels.get(position);
        // A null entry keeps the row's old text and background.
        if(model != null){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvDate.setText(model.getDate());
            viewHolder.tvSalesVolume.setText(model.getTotalSalesVolumeFormatString());
            // Both branches set a background, so a recycled row never keeps the stripe from its
            // old position: position 0 gets the gray shape, position 1 white, position 2 gray
            // again.
            if(position % 2==0){
                viewHolder.itemView.setBackgroundResource(R.drawable.shape_rectangle_bg_gray);
            }else{
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return brandModels.size();
    }
}
