/*
 * Connects the view fields of a DataStoreAdapter row holder to the views inside one inflated row,
 * and clears them again. The constructor looks up each id in the row view, checks its type and
 * stores it on the holder. unbind sets the same fields and the stored holder to null, so the row's
 * views are no longer reachable through the holder, and a second unbind fails.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class DataStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null means the bindings were already cleared.
   */
  private DataStoreAdapter.ViewHolder target;

  @UiThread
  public DataStoreAdapter$ViewHolder_ViewBinding(DataStoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view has another type; the
    // quoted field name only appears in that error message.
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.tvStoreIndex = Utils.findRequiredViewAsType(source, R.id.tv_store_index, "field 'tvStoreIndex'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvRemarkStore = Utils.findRequiredViewAsType(source, R.id.tv_remark_store, "field 'tvRemarkStore'", TextView.class);
    // The field names and ids differ here (tvTotalSalesVolume with tv_total_gold, and tvSalesRate
    // below with tv_gold_rate), so a rename must change both sides.
    target.tvTotalSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_total_gold, "field 'tvTotalSalesVolume'", TextView.class);
    target.tvTotalUserCount = Utils.findRequiredViewAsType(source, R.id.tv_total_user_count, "field 'tvTotalUserCount'", TextView.class);
    target.tvMonthlyGold = Utils.findRequiredViewAsType(source, R.id.tv_monthly_gold, "field 'tvMonthlyGold'", TextView.class);
    target.tvSalesRate = Utils.findRequiredViewAsType(source, R.id.tv_gold_rate, "field 'tvSalesRate'", TextView.class);
    target.tvMonthlyUserCount = Utils.findRequiredViewAsType(source, R.id.tv_monthly_user_count, "field 'tvMonthlyUserCount'", TextView.class);
    target.tvUserRate = Utils.findRequiredViewAsType(source, R.id.tv_user_rate, "field 'tvUserRate'", TextView.class);
    target.tvMonthlyAreaRank = Utils.findRequiredViewAsType(source, R.id.tv_monthly_area_rank, "field 'tvMonthlyAreaRank'", TextView.class);
    target.tvMonthlyUpDown = Utils.findRequiredViewAsType(source, R.id.tv_monthly_up_down, "field 'tvMonthlyUpDown'", TextView.class);
    target.tvSalesTrend = Utils.findRequiredViewAsType(source, R.id.tv_sales_trend, "field 'tvSalesTrend'", TextView.class);
    target.tvSellerDetail = Utils.findRequiredViewAsType(source, R.id.tv_seller_detail, "field 'tvSellerDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeping a local copy lets the field be nulled first while the holder's views are still
    // cleared below.
    DataStoreAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's list: a field assigned there but missing here would
    // keep its view after unbind.
    target.dataLayout = null;
    target.tvStoreIndex = null;
    target.tvStoreName = null;
    target.tvRemarkStore = null;
    target.tvTotalSalesVolume = null;
    target.tvTotalUserCount = null;
    target.tvMonthlyGold = null;
    target.tvSalesRate = null;
    target.tvMonthlyUserCount = null;
    target.tvUserRate = null;
    target.tvMonthlyAreaRank = null;
    target.tvMonthlyUpDown = null;
    target.tvSalesTrend = null;
    target.tvSellerDetail = null;
  }
}
