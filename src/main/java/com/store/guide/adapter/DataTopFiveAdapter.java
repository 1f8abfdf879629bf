/*
 * Shows a list of stores in a RecyclerView, one row each: name, a monthly figure and its month
 * rate. mDataType chooses between sales and user figures in each row. Stores keep the order they
 * were passed to addStores, and the adapter keeps no count limit of its own. setDataType does not
 * refresh, so rows switch figures only when they are bound again.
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
import com.store.guide.fragment.DataTopFiveFragment;
import com.store.guide.util.AppUtils;
import com.store.guide.model.StoreModel;

import java.util.ArrayList;
import java.util.List;

public class DataTopFiveAdapter extends RecyclerView.Adapter {

	private Activity mActivity;
	private List<StoreModel> mStores;
	// SORT_BY_SALES shows sales volume, any other value shows user count
	private int mDataType = DataTopFiveFragment.SORT_BY_SALES;

	public DataTopFiveAdapter(Activity activity) {
		mActivity = activity;
		mStores = new ArrayList<>();
	}

	public void addStores(List<StoreModel> storeModels) {
		// Appends without sorting or trimming; the caller decides how many stores and in what
		// order.
		mStores.addAll(storeModels);
		notifyDataSetChanged();
	}

	public void clearStores() {
		mStores.clear();
		notifyDataSetChanged();
	}

	/**
	 * Only stores the value; rows already on screen keep the old figure until rebound.
	 */
	public void setDataType(int dataType) {
		mDataType = dataType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.layout_data_top_five_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
		StoreModel storeModel = mStores.get(position);
		if (storeModel != null) {
			ViewHolder holder = (ViewHolder) h;
			holder.tvStoreName.setText(storeModel.getStoreName());
			// String.valueOf turns the user count into text; a bare int passed to setText would be
			// read as a string resource id.
			holder.tvData.setText(mDataType == DataTopFiveFragment.SORT_BY_SALES ? storeModel.getMonthlySalesVolumeFormatString() : String.valueOf(storeModel.getMonthlyUserCount()));
			// The rate and its baseline below use the same test, so a sales rate is always paired
			// with the sales baseline and a user rate with the user baseline.
			float rate = mDataType == DataTopFiveFragment.SORT_BY_SALES ? storeModel.getSalesRate() : storeModel.getUserRate();
			float lastMonthSamePeriodValue = mDataType == DataTopFiveFragment.SORT_BY_SALES ? storeModel.getLastMonthSalesVolumeSamePeriod() : storeModel.getLastMonthUserCountSamePeriod();
			// A baseline of 0 shows the no-rate text instead of a formatted rate.
			holder.tvRate.setText(lastMonthSamePeriodValue == 0 ? mActivity.getString(R.string.txt_no_rate) : AppUtils.formatRate(rate));
			// The color comes from the rate's sign even when the no-rate text is shown: 0 or more
			// is green and a negative rate is red.
			holder.tvRate.setTextColor(rate >= 0 ? mActivity.getResources().getColor(R.color.google_green) : Color.RED);
		}
	}

	@Override
	public int getItemCount() {
		return mStores.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_store_name) TextView tvStoreName;
		@BindView(R.id.tv_data) TextView tvData;
		@BindView(R.id.tv_month_on_month) TextView tvRate;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
