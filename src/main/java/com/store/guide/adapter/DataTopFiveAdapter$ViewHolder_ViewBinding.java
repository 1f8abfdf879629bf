/*
 * Connects the three text fields of a DataTopFiveAdapter row holder to views by id in a row view.
 * unbind sets them and the stored holder to null, and calling it again fails.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class DataTopFiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataTopFiveAdapter.ViewHolder target;

  @UiThread
  public DataTopFiveAdapter$ViewHolder_ViewBinding(DataTopFiveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    // tvRate is bound to the view with id tv_month_on_month.
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_month_on_month, "field 'tvRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTopFiveAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvData = null;
    target.tvRate = null;
  }
}
