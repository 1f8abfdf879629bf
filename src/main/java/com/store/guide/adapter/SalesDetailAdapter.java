/*
 * Shows brand sales records as table rows in a RecyclerView, one row per BrandModel appended
 * through addBrands. Each row shows the date, a product line built from the brand id and level,
 * and the monthly and total sales volumes as the model formats them. Row backgrounds alternate in
 * colour by position.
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

public class SalesDetailAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<BrandModel> brands;

    public SalesDetailAdapter(Activity activity) {
        this.activity = activity;
        this.brands = new ArrayList<>();
    }

    /**
     * Appends only, so a second call with the same data repeats rows; the whole list then redraws.
     */
    public void addBrands(List<BrandModel> brands) {
        this.brands.addAll(brands);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.layout_sales_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandModel model = brands.get(position);
        if (model != null) {
            ViewHolder vh = (ViewHolder)holder;
            vh.tvMonth.setText(model.getDate());
            // The placeholder string receives the brand id and then the level, in that order.
            vh.tvProductName.setText(activity.getString(R.string.txt_product_level_placeholder,
                    model.getBrandId(), model.getLevel()));
            // tvGoldCount shows the monthly sales volume text and tvSalesVolume shows the total.
            vh.tvGoldCount.setText(model.getMonthlySalesVolumeFormatString());
            vh.tvSalesVolume.setText(model.getTotalSalesVolumeFormatString());
            // The background is set on every bind so a recycled view never keeps another row's
            // shade: positions 0, 2 and 4 get x_light_gray, and 1, 3 and 5 get white.
            vh.itemView.setBackgroundColor(position % 2 == 0 ?
                    activity.getResources().getColor(R.color.x_light_gray) : Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_gold_count)
        TextView tvGoldCount;
        @BindView(R.id.tv_sales_volume)
        TextView tvSalesVolume;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
