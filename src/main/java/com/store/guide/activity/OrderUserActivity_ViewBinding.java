/*
 * Connects the order-history screen's swipe layout, mobile input, two account text views and list
 * to views found under a root view, and releases them on unbind. The single-argument constructor
 * takes the window's decor view as the root, so the content view must already be set. Each lookup
 * is required and fails, naming the field in the message, when an id is missing or holds another
 * view type.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class OrderUserActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderUserActivity target;

    @UiThread
    public OrderUserActivity_ViewBinding(OrderUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderUserActivity_ViewBinding(OrderUserActivity target, View source) {
        super(target, source);

        this.target = target;
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvAccount'", TextView.class);
        target.tvGoldAvailable = Utils.findRequiredViewAsType(source, R.id.tv_user_gold, "field 'tvGoldAvailable'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderUserActivity target = this.target;
        // Unbinding twice throws. The target reference is dropped before its fields are cleared,
        // so the check holds after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.etMobile = null;
        target.tvAccount = null;
        target.tvGoldAvailable = null;
        target.recyclerView = null;

        // Views owned by the base class are released after this class's own views.
        super.unbind();
    }
}
