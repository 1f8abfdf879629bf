/*
 * Finds the date text and the visit-content text inside one return-visit row and stores them on
 * that row's holder. unbind nulls both fields and refuses to run twice.
 */
package com.store.guide.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class ReturnVisitDetailActivity$RecentVisitViewHolder_ViewBinding implements Unbinder {
  private ReturnVisitDetailActivity.RecentVisitViewHolder target;

  @UiThread
  public ReturnVisitDetailActivity$RecentVisitViewHolder_ViewBinding(ReturnVisitDetailActivity.RecentVisitViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The field is named tvContent, but the id it is bound to is tv_return_visit_content; a layout
    // change must keep that id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_return_visit_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnVisitDetailActivity.RecentVisitViewHolder target = this.target;
    // Only the first unbind passes; target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvContent = null;
  }
}
