/*
 * Connects RedPacketActivity's annotated fields to views found under a given root view. Taps on
 * the withdraw, bind and unbind views are routed to withdrawCash, wxAuth and showWXDeleteAuth. The
 * one-argument constructor uses the activity window's decor view as the root. Each view with a
 * click handler is kept in its own field so that unbind can detach the handler. unbind also nulls
 * the activity's view fields, and it can succeed only once.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class RedPacketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedPacketActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View viewWithdrawCash;

  private View viewBindWx;

  private View viewUnbindWx;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, so a renamed or removed
    // view fails at bind time instead of later.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvTotalRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_total_red_packet, "field 'tvTotalRedPacket'", TextView.class);
    target.tvRedPacketAvailable = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_available, "field 'tvRedPacketAvailable'", TextView.class);
    // When a view has both a field and a click handler, it is found once and cast for the field.
    // It then gets a debouncing listener that calls the activity method.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_cash, "field 'tvWithdrawCash' and method 'withdrawCash'");
    target.tvWithdrawCash = Utils.castView(view, R.id.tv_withdraw_cash, "field 'tvWithdrawCash'", TextView.class);
    viewWithdrawCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdrawCash();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_wx, "field 'tvBindWX' and method 'wxAuth'");
    target.tvBindWX = Utils.castView(view, R.id.tv_bind_wx, "field 'tvBindWX'", TextView.class);
    viewBindWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wxAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind_wx, "field 'tvUnbindWX' and method 'showWXDeleteAuth'");
    target.tvUnbindWX = Utils.castView(view, R.id.tv_unbind_wx, "field 'tvUnbindWX'", TextView.class);
    viewUnbindWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showWXDeleteAuth();
      }
    });
    target.layoutRedPacket = Utils.findRequiredViewAsType(source, R.id.layout_red_packet_detail, "field 'layoutRedPacket'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RedPacketActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.tvTotalRedPacket = null;
    target.tvRedPacketAvailable = null;
    target.tvWithdrawCash = null;
    target.tvBindWX = null;
    target.tvUnbindWX = null;
    target.layoutRedPacket = null;
    target.recyclerView = null;

    viewWithdrawCash.setOnClickListener(null);
    viewWithdrawCash = null;
    viewBindWx.setOnClickListener(null);
    viewBindWx = null;
    viewUnbindWx.setOnClickListener(null);
    viewUnbindWx = null;

    // The base class bindings are released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
