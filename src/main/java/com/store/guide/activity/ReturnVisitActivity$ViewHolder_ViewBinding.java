/*
 * Binds the three text views of one return visit list row into a ReturnVisitActivity.ViewHolder
 * and releases them again. The constructor looks each view up by id in the row layout and fails if
 * one is missing or of another type, and unbind nulls the fields and may run only once.
 */
package com.store.guide.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class ReturnVisitActivity$ViewHolder_ViewBinding implements Unbinder {
  private ReturnVisitActivity.ViewHolder target;

  @UiThread
  public ReturnVisitActivity$ViewHolder_ViewBinding(ReturnVisitActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold_available, "field 'tvGold'", TextView.class);
    target.tvRecentBought = Utils.findRequiredViewAsType(source, R.id.tv_recent_bought, "field 'tvRecentBought'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnVisitActivity.ViewHolder target = this.target;
    // A null target marks the binding as already released, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvGold = null;
    target.tvRecentBought = null;
  }
}
