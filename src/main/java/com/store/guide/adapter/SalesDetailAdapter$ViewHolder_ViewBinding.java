/*
 * Fills the month, product name, gold count and sales volume TextViews of
 * SalesDetailAdapter.ViewHolder from a sales-detail row and nulls them in unbind.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class SalesDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesDetailAdapter.ViewHolder target;

  @UiThread
  public SalesDetailAdapter$ViewHolder_ViewBinding(SalesDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when its id is missing from source or is not a
    // TextView; note that tv_gold_count feeds tvGoldCount.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind throws IllegalStateException.
    this.target = null;

    target.tvMonth = null;
    target.tvProductName = null;
    target.tvGoldCount = null;
    target.tvSalesVolume = null;
  }
}
