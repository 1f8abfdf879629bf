/*
 * Feeds a RecyclerView with one row per BrandModel: brand name, this and last month's sales, and a
 * growth rate whose colour and text depend on the data. Rows pile up through addBrands until clear
 * empties the list, and both redraw every row. Each bound row opens ChartBrandActivity for its own
 * model when tapped, so the Activity passed to the constructor is used for inflating, for
 * resources and for starting screens.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.activity.ChartBrandActivity;
import com.store.guide.util.AppUtils;
import com.store.guide.model.BrandModel;

import java.util.ArrayList;
import java.util.List;

public class DataAreaAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<BrandModel> brandModels;

    public DataAreaAdapter(Activity activity){
        this.activity = activity;
        brandModels = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each brand twice.
     */
    public void addBrands(List<BrandModel> models){
        brandModels.addAll(models);
        notifyDataSetChanged();
    }

    public void clear(){
        brandModels.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand_name)
        TextView tvBrandName;
        @BindView(R.id.tv_monthly_sales)
        TextView tvMonthlySales;
        @BindView(R.id.tv_last_month_sales)
        TextView tvLastMonthSales;
        @BindView(R.id.tv_monthly_rate)
        TextView tvMonthlyRate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_data_area_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BrandModel brandModel = brandModels.get(position);
        // A null entry leaves a recycled row showing whatever it displayed before.
        if(brandModel != null){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvBrandName.setText(brandModel.getBrandName());
            viewHolder.tvMonthlySales.setText(brandModel.getMonthlySalesVolumeFormatString());
            viewHolder.tvLastMonthSales.setText(brandModel.getLastMonthSalesVolumeFormatString());
            float rate = brandModel.getSalesRate();
            // Zero and positive rates use app_blue and only negative ones use red, so a rate of 0
            // shows blue; the colour is applied even when the text below reads as no rate.
            int color = rate >= 0f ? activity.getResources().getColor(R.color.app_blue) : Color.RED;
            // No rate can be computed without last month's sales for the same period
            String rateStr = brandModel.getLastMonthSalesVolumeSamePeriod() == 0f ? activity.getResources().getString(R.string.txt_no_rate) : AppUtils.formatRate(rate);
            viewHolder.tvMonthlyRate.setText(rateStr);
            viewHolder.tvMonthlyRate.setTextColor(color);
            // A new listener is set on every bind, replacing the one a recycled row held, and it
            // captures this row's brandModel.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ChartBrandActivity.class);
                    // The model travels under the key brand_model, so BrandModel must be a type
                    // that putExtra accepts.
                    intent.putExtra("brand_model",brandModel);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return brandModels.size();
    }
}
