/*
 * Resolves the five seller-row TextViews of a SellerAdapter.ViewHolder by id from the row view and
 * stores them on the holder; unbind sets all five back to null. The target reference is cleared
 * first, so unbind works once and a second call throws IllegalStateException.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class SellerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellerAdapter.ViewHolder target;

  @UiThread
  public SellerAdapter$ViewHolder_ViewBinding(SellerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The field is named tvSaleVolume while its id is tv_sales_volume; the quoted name in the
    // error message is the field's.
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSaleVolume'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvNewUser = Utils.findRequiredViewAsType(source, R.id.tv_new_user, "field 'tvNewUser'", TextView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSaleVolume = null;
    target.tvScore = null;
    target.tvNewUser = null;
    target.tvUserCount = null;
  }
}
