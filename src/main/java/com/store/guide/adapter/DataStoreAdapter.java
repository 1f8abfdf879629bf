/*
 * Supplies a RecyclerView with store rows, each showing a rank, totals, monthly figures with month
 * rates and a change in area rank. mAllStores collects every store added, and mDisplayedStores is
 * the list the rows read by position. addStores rebuilds the displayed list from all stores, sorts
 * it by mSortKey and mDescending, and writes rank numbers into the models. filterByName rebuilds
 * it by name without sorting or ranking. setSortKey and setDescending only store values, which
 * take effect on the next addStores or bind. Each row's buttons start another activity and pass
 * the bound StoreModel as the "store_model" extra.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.activity.EditStoreActivity;
import com.store.guide.activity.SalesTrendActivity;
import com.store.guide.activity.SellerDetailActivity;
import com.store.guide.util.AppUtils;
import com.store.guide.model.StoreModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataStoreAdapter extends RecyclerView.Adapter {

	/**
	 * Used to inflate rows, read strings and colors, and start the activities opened from a row.
	 */
	private Activity mActivity;
	/**
	 * Grows with each addStores until clearStores; it is never filtered or sorted.
	 */
	private List<StoreModel> mAllStores;
	/**
	 * Replaced wholesale by addStores and filterByName; getItemCount and onBindViewHolder read
	 * only this list.
	 */
	private List<StoreModel> mDisplayedStores;
	/**
	 * False until setDescending is called, so ranks count down from the list size by default.
	 */
	private boolean mDescending;
	/**
	 * Also picks the highlighted figure in each row: "sellnum", "user" and "total_sellnum" each
	 * make one figure black and bold. Any other key leaves that styling as the recycled row last
	 * had it.
	 */
	private String mSortKey = "sellnum";

	public DataStoreAdapter(Activity activity) {
		mActivity = activity;
		mAllStores = new ArrayList<>();
		mDisplayedStores = new ArrayList<>();
	}

	/**
	 * Clears both lists but keeps the sort key and order for the next addStores.
	 */
	public void clearStores() {
		mAllStores.clear();
		mDisplayedStores.clear();
		notifyDataSetChanged();
	}

	/**
	 * Appends to mAllStores, then copies all of it into the emptied displayed list. It sorts by
	 * the current key and order before ranking, because ranks come from sorted positions.
	 */
	public void addStores(List<StoreModel> stores) {
		mAllStores.addAll(stores);

		// Rebuilding from mAllStores drops any name filter: after filterByName("A") and then
		// addStores, every store is shown again, sorted.
		mDisplayedStores.clear();
		mDisplayedStores.addAll(mAllStores);
		Collections.sort(mDisplayedStores, new StoreModel.StoreComparator(mSortKey, mDescending));
		updateStoreIndexes();

		// A full refresh is needed because sorting can move any row.
		notifyDataSetChanged();
	}

	// Only stores with sales or served users get a rank
	private void updateStoreIndexes() {
		// With no displayed stores there is nothing to rank.
		if (mDisplayedStores == null || mDisplayedStores.size() == 0) {
			return;
		}

		// Ascending order counts from the end. With 4 displayed stores, positions 0..3 get ranks
		// 4, 3, 2, 1, while descending gives 1..4. The size includes stores skipped here, and
		// skipped stores keep whatever index they already had.
		for (StoreModel storeModel : mDisplayedStores) {
			// indexOf searches from the start for an equal element on every pass, so ranking costs
			// grow with the square of the list size. An entry equal to an earlier one by
			// StoreModel.equals gets that earlier position.
			if (storeModel.getSalesVolume() > 0f || storeModel.getTotalUserCount() > 0) {
				storeModel.setStoreIndex(mDescending ? (mDisplayedStores.indexOf(storeModel) + 1) : (mDisplayedStores
																										.size() - mDisplayedStores
																										.indexOf(storeModel)));
			}
		}
	}

	/**
	 * Does not refresh the rows. The sort and ranks change on the next addStores, and the
	 * highlighting changes as rows are bound.
	 */
	public void setSortKey(String sortKey) {
		mSortKey = sortKey;
	}

	/**
	 * Does not refresh the rows or re-rank; the new order applies from the next addStores.
	 */
	public void setDescending(boolean descending) {
		mDescending = descending;
	}

	/**
	 * The match is a case-sensitive substring test over mAllStores in the order stores were added,
	 * not in sorted order. An empty name keeps every store. Ranks are not recomputed, so rows show
	 * the index from the last addStores. A null name makes contains throw.
	 */
	public void filterByName(String name) {
		mDisplayedStores.clear();
		for (StoreModel storeModel : mAllStores) {
			if (storeModel.getStoreName().contains(name)) {
				mDisplayedStores.add(storeModel);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The parent is passed for layout parameters only; RecyclerView attaches the row itself,
		// so attachToRoot must stay false.
		return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.layout_data_store_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
		StoreModel storeModel = mDisplayedStores.get(position);
		if (storeModel != null) {
			ViewHolder holder = (ViewHolder) h;
			holder.tvStoreName.setText(storeModel.getStoreName());
			// A store with zero sales and zero users shows the unactivated label on gray and hides
			// its data block. This matches the stores updateStoreIndexes leaves unranked when
			// figures are non-negative.
			if (storeModel.getSalesVolume() == 0f && storeModel.getTotalUserCount() == 0) {
				holder.tvStoreIndex.setText(mActivity.getString(R.string.txt_rank_unactivated));
				holder.tvStoreIndex.setBackgroundResource(R.drawable.shape_rectangle_bg_right_round_corner_gray);
				holder.dataLayout.setVisibility(View.GONE);
			} else {
				// Shows the rank last written by updateStoreIndexes.
				holder.tvStoreIndex
						.setText(mActivity.getString(R.string.txt_rank_default_value_placeholder, storeModel
								.getStoreIndex()));
				holder.tvStoreIndex.setBackgroundResource(R.drawable.shape_rectangle_bg_right_round_corner_orange);
				holder.tvTotalSalesVolume.setText(mActivity.getString(R.string.txt_total_sales_volume_placeholder,
				                                                      storeModel.getSalesVolumeFormatString()));
				holder.tvTotalUserCount.setText(mActivity.getString(R.string.txt_total_served_user, storeModel
						.getTotalUserCount()));

				holder.tvMonthlyGold
						.setText(mActivity.getString(R.string.txt_monthly_sales_volume, storeModel
								.getMonthlySalesVolumeFormatString()));
				// When last month's same-period sales are 0, the no-rate text replaces a rate
				// computed against zero.
				String salesRateSamePeriod = storeModel.getLastMonthSalesVolumeSamePeriod() == 0 ? mActivity
						.getString(R.string.txt_no_rate) : AppUtils.formatRate(storeModel.getSalesRate());
				salesRateSamePeriod = mActivity.getString(R.string.txt_month_rate, salesRateSamePeriod);
				holder.tvSalesRate.setText(
						AppUtils.getColoredText(
								salesRateSamePeriod,
								salesRateSamePeriod.indexOf("：") + 1,
								salesRateSamePeriod.length(),
								mActivity.getResources().getColor(R.color.yellow),
								Typeface.NORMAL
						));

				holder.tvMonthlyUserCount
						.setText(mActivity.getString(R.string.txt_monthly_served_user, storeModel
								.getMonthlyUserCount()));
				// Same rule as the sales rate, but keyed on last month's same-period user count
				// and colored green.
				String userRate = storeModel.getLastMonthUserCountSamePeriod() == 0 ?
								  mActivity.getString(R.string.txt_no_rate) :
								  AppUtils.formatRate(storeModel.getUserRate());
				userRate = mActivity.getString(R.string.txt_month_rate, userRate);
				holder.tvUserRate.setText(
						AppUtils.getColoredText(
								userRate,
								userRate.indexOf("：") + 1,
								userRate.length(),
								mActivity.getResources().getColor(R.color.google_green),
								Typeface.NORMAL
						));

				holder.tvMonthlyAreaRank.setText(mActivity.getString(R.string.txt_monthly_area_rank, storeModel
						.getMonthlyAreaRank()));
				// Every branch sets all three figures, because recycled rows keep the color and
				// bold state of the store they showed before.
				if ("sellnum".equals(mSortKey)) {
					holder.tvMonthlyGold.setTextColor(Color.BLACK);
					holder.tvMonthlyGold.getPaint().setFakeBoldText(true);
					holder.tvMonthlyUserCount.setTextColor(mActivity.getResources().getColor(R.color.darker_gray));
					holder.tvMonthlyUserCount.getPaint().setFakeBoldText(false);
					holder.tvTotalSalesVolume.setTextColor(mActivity.getResources().getColor(R.color.darker_gray));
					holder.tvTotalSalesVolume.getPaint().setFakeBoldText(false);
				} else if ("user".equals(mSortKey)) {
					holder.tvMonthlyGold.setTextColor(mActivity.getResources().getColor(R.color.darker_gray));
					holder.tvMonthlyGold.getPaint().setFakeBoldText(false);
					holder.tvMonthlyUserCount.setTextColor(Color.BLACK);
					holder.tvMonthlyUserCount.getPaint().setFakeBoldText(true);
					holder.tvTotalSalesVolume.setTextColor(mActivity.getResources().getColor(R.color.darker_gray));
					holder.tvTotalSalesVolume.getPaint().setFakeBoldText(false);
				} else if ("total_sellnum".equals(mSortKey)) {
					holder.tvMonthlyGold.setTextColor(mActivity.getResources().getColor(R.color.darker_gray));
					holder.tvMonthlyGold.getPaint().setFakeBoldText(false);
					holder.tvMonthlyUserCount.setTextColor(mActivity.getResources().getColor(R.color.darker_gray));
					holder.tvMonthlyUserCount.getPaint().setFakeBoldText(false);
					holder.tvTotalSalesVolume.setTextColor(Color.BLACK);
					holder.tvTotalSalesVolume.getPaint().setFakeBoldText(true);
				}
				// A smaller rank number counts as better. Going from rank 5 last month to rank 3
				// gives 5 - 3 = 2: red background and text, rank-up text with 2. From 3 to 5 gives
				// -2: green, rank-down text with abs(-2) = 2. A change of 0 hides the view.
				int increment = storeModel.getLastMonthAreaRank() - storeModel.getMonthlyAreaRank();
				holder.tvMonthlyUpDown.setBackgroundResource(increment > 0 ? R.drawable.shape_rectangle_bg_light_red :
															 R.drawable.shape_rectangle_bg_light_green);
				holder.tvMonthlyUpDown
						.setTextColor(mActivity.getResources().getColor(increment > 0 ? R.color.red : R.color.green));
				holder.tvMonthlyUpDown
						.setText(mActivity.getString(increment > 0 ? R.string.txt_rank_up : R.string.txt_rank_down, Math
								.abs(increment)));
				holder.tvMonthlyUpDown.setVisibility(increment == 0 ? View.GONE : View.VISIBLE);

				// Listeners are set again on every bind so a recycled row opens the store it now
				// shows; the storeModel local is captured by the listener.
				holder.tvSalesTrend.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mActivity, SalesTrendActivity.class);
						// Passes the whole model in the intent, which only compiles because
						// StoreModel fits a Serializable or Parcelable putExtra overload.
						intent.putExtra("store_model", storeModel);
						mActivity.startActivity(intent);
					}
				});

				holder.tvSellerDetail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mActivity, SellerDetailActivity.class);
						intent.putExtra("store_model", storeModel);
						mActivity.startActivity(intent);
					}
				});

				holder.dataLayout.setVisibility(View.VISIBLE);
			}
			// Set outside the activated check, so unactivated stores can still be edited.
			holder.tvRemarkStore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mActivity, EditStoreActivity.class);
					intent.putExtra("store_model", storeModel);
					mActivity.startActivity(intent);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// Counts only displayed stores, so filtered-out stores produce no rows.
		return mDisplayedStores.size();
	}

	/**
	 * ButterKnife.bind fills these package-visible fields through the ViewHolder_ViewBinding class
	 * in this package, so they must not be made private.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_store_name) TextView tvStoreName;
		@BindView(R.id.tv_store_index) TextView tvStoreIndex;
		@BindView(R.id.tv_remark_store) TextView tvRemarkStore;
		@BindView(R.id.tv_total_gold) TextView tvTotalSalesVolume;
		@BindView(R.id.tv_total_user_count) TextView tvTotalUserCount;
		@BindView(R.id.tv_monthly_gold) TextView tvMonthlyGold;
		@BindView(R.id.tv_gold_rate) TextView tvSalesRate;
		@BindView(R.id.tv_monthly_user_count) TextView tvMonthlyUserCount;
		@BindView(R.id.tv_user_rate) TextView tvUserRate;
		@BindView(R.id.tv_monthly_area_rank) TextView tvMonthlyAreaRank;
		@BindView(R.id.tv_monthly_up_down) TextView tvMonthlyUpDown;
		@BindView(R.id.tv_sales_trend) TextView tvSalesTrend;
		@BindView(R.id.tv_seller_detail) TextView tvSellerDetail;
		@BindView(R.id.data_layout) LinearLayout dataLayout;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
