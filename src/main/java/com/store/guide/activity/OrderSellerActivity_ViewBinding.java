/*
 * Wires the order screen's pull-to-refresh layout and its list to views found under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root, so the activity's content must already be set. Unbind may run only once, and the base
 * binding is released last.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class OrderSellerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderSellerActivity target;

    @UiThread
    public OrderSellerActivity_ViewBinding(OrderSellerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSellerActivity_ViewBinding(OrderSellerActivity target, View source) {
        super(target, source);

        this.target = target;
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderSellerActivity target = this.target;
        // A second unbind throws instead of quietly nulling fields on an activity already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.recyclerView = null;

        super.unbind();
    }
}
