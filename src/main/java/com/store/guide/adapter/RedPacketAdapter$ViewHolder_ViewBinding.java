/*
 * Fills the date, info and value TextViews of RedPacketAdapter.ViewHolder from a red-packet detail
 * row and nulls them again in unbind.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class RedPacketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPacketAdapter.ViewHolder target;

  @UiThread
  public RedPacketAdapter$ViewHolder_ViewBinding(RedPacketAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, citing the quoted field name, if its id is missing from source or is not
    // a TextView.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRedPocketInfo = Utils.findRequiredViewAsType(source, R.id.tv_red_pocket_info, "field 'tvRedPocketInfo'", TextView.class);
    target.tvRedPocketValue = Utils.findRequiredViewAsType(source, R.id.tv_red_pocket_value, "field 'tvRedPocketValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvRedPocketInfo = null;
    target.tvRedPocketValue = null;
  }
}
