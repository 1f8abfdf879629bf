/*
 * Shows one row per brand in a RecyclerView: brand id, total, monthly and last-month sales, and a
 * month rate. Brands are shown in the order they arrive through addBrands. clearBrands empties the
 * list. Both methods refresh every row.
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
import com.store.guide.util.AppUtils;
import com.store.guide.model.BrandModel;

import java.util.ArrayList;
import java.util.List;

public class DataStoreOverviewAdapter extends RecyclerView.Adapter {

	private Activity mActivity;
	/**
	 * Appended to and cleared only; never sorted or filtered.
	 */
	private List<BrandModel> mBrands;

	public DataStoreOverviewAdapter(Activity activity) {
		mActivity = activity;
		mBrands = new ArrayList<>();
	}

	/**
	 * Appends rather than replaces, so callers reloading data call clearBrands first.
	 */
	public void addBrands(List<BrandModel> brands) {
		mBrands.addAll(brands);
		notifyDataSetChanged();
	}

	public void clearBrands() {
		mBrands.clear();
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(
				LayoutInflater.from(mActivity).inflate(R.layout.layout_data_store_overview_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
		BrandModel brandModel = mBrands.get(position);
		if (brandModel != null) {
			ViewHolder holder = (ViewHolder) h;
			// The name field is filled from getBrandId.
			holder.tvBrandName.setText(brandModel.getBrandId());
			holder.tvTotalGold.setText(brandModel.getTotalSalesVolumeFormatString());
			holder.tvMonthlyGold.setText(brandModel.getMonthlySalesVolumeFormatString());
			holder.tvLastMonthGold.setText(brandModel.getLastMonthSalesVolumeFormatString());
			// The color follows the sign of the rate: a rate of 0 or more is app blue and a
			// negative rate is red.
			float rate = brandModel.getSalesRate();
			int rateTextColor = rate >= 0 ? mActivity.getResources().getColor(R.color.app_blue) : Color.RED;
			// A last-month same-period value of 0 shows the no-rate text, still in the color
			// chosen from the rate.
			holder.tvRate.setText(brandModel.getLastMonthSalesVolumeSamePeriod() == 0 ? mActivity.getResources().getString(R.string.txt_no_rate) : AppUtils.formatRate(rate));
			holder.tvRate.setTextColor(rateTextColor);
		}
	}

	@Override
	public int getItemCount() {
		return mBrands.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_brand_name) TextView tvBrandName;
		@BindView(R.id.tv_total_gold) TextView tvTotalGold;
		@BindView(R.id.tv_monthly_gold) TextView tvMonthlyGold;
		@BindView(R.id.tv_last_month_gold) TextView tvLastMonthGold;
		@BindView(R.id.tv_rate) TextView tvRate;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
