/*
 * Connects the date and sales-volume TextViews of a DataBrandAdapter.ViewHolder to the views
 * inside one item view, and clears them on unbind.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class DataBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataBrandAdapter.ViewHolder target;

  @UiThread
  public DataBrandAdapter$ViewHolder_ViewBinding(DataBrandAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataBrandAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws here instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvSalesVolume = null;
  }
}
