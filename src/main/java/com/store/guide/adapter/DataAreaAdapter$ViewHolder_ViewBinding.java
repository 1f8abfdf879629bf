/*
 * Connects the four TextView fields of a DataAreaAdapter.ViewHolder to the views with matching ids
 * inside one item view, and later clears them. The constructor fills every field at once and keeps
 * the holder. unbind drops that holder first, so it works only once: a second call finds it null
 * and throws.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class DataAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataAreaAdapter.ViewHolder target;

  @UiThread
  public DataAreaAdapter$ViewHolder_ViewBinding(DataAreaAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is absent under source or the view
    // found is not a TextView.
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'tvMonthlySales'", TextView.class);
    target.tvLastMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_last_month_sales, "field 'tvLastMonthSales'", TextView.class);
    target.tvMonthlyRate = Utils.findRequiredViewAsType(source, R.id.tv_monthly_rate, "field 'tvMonthlyRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataAreaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandName = null;
    target.tvMonthlySales = null;
    target.tvLastMonthSales = null;
    target.tvMonthlyRate = null;
  }
}
