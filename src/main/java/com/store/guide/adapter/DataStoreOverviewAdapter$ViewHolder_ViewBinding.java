/*
 * Connects the five text fields of a DataStoreOverviewAdapter row holder to views found by id in
 * one row view. unbind sets them and the stored holder to null, and calling it again fails.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class DataStoreOverviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second call is rejected.
   */
  private DataStoreOverviewAdapter.ViewHolder target;

  @UiThread
  public DataStoreOverviewAdapter$ViewHolder_ViewBinding(DataStoreOverviewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    // The id tv_total_gold is also used in the store row layout. That is safe because each lookup
    // only searches its own row view.
    target.tvTotalGold = Utils.findRequiredViewAsType(source, R.id.tv_total_gold, "field 'tvTotalGold'", TextView.class);
    target.tvMonthlyGold = Utils.findRequiredViewAsType(source, R.id.tv_monthly_gold, "field 'tvMonthlyGold'", TextView.class);
    target.tvLastMonthGold = Utils.findRequiredViewAsType(source, R.id.tv_last_month_gold, "field 'tvLastMonthGold'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataStoreOverviewAdapter.ViewHolder target = this.target;
    // Rejecting a second unbind makes a double release show up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandName = null;
    target.tvTotalGold = null;
    target.tvMonthlyGold = null;
    target.tvLastMonthGold = null;
    target.tvRate = null;
  }
}
