/*
 * Connects the date, sales-volume and user-count TextViews of a DataRegularAdapter.ViewHolder to
 * the views inside one item view, and clears them on unbind. A missing id, or a view of another
 * type, makes the constructor throw.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class DataRegularAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataRegularAdapter.ViewHolder target;

  @UiThread
  public DataRegularAdapter$ViewHolder_ViewBinding(DataRegularAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRegularAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so any later unbind fails at the check
    // above.
    this.target = null;

    target.tvDate = null;
    target.tvSalesVolume = null;
    target.tvUserCount = null;
  }
}
