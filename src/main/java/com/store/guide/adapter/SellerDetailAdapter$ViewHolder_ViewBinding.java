/*
 * Looks up the month label and the nested RecyclerView of a SellerDetailAdapter.ViewHolder in its
 * row view, assigns them to the holder, and releases them in unbind. After the first unbind the
 * target is null, so another call throws IllegalStateException.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class SellerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellerDetailAdapter.ViewHolder target;

  @UiThread
  public SellerDetailAdapter$ViewHolder_ViewBinding(SellerDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // Throws if recycler_view is absent from source or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.recyclerView = null;
  }
}
