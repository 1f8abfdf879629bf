/*
 * Binds an OrderAdapter.ViewHolder's order code and status texts and its nested RecyclerView to
 * the views with ids tv_order_code, tv_order_status and recycler_view under the source view;
 * unbind nulls them again. Each lookup throws if its view is absent.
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

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Target is cleared just after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderCode = null;
    target.tvOrderStatus = null;
    target.recyclerView = null;
  }
}
