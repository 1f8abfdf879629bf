/*
 * Finds the date text and the gift container inside one purchase row and stores them on that row's
 * holder. unbind clears them again and may run once per binding; a second call throws.
 */
package com.store.guide.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class ReturnVisitDetailActivity$RecentBuyViewHolder_ViewBinding implements Unbinder {
  private ReturnVisitDetailActivity.RecentBuyViewHolder target;

  @UiThread
  public ReturnVisitDetailActivity$RecentBuyViewHolder_ViewBinding(ReturnVisitDetailActivity.RecentBuyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws at construction if the row layout lacks this id or the view
    // has another type, so a layout mismatch shows up at once rather than as a later null field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.layoutGift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'layoutGift'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnVisitDetailActivity.RecentBuyViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.layoutGift = null;
  }
}
