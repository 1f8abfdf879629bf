/*
 * Binds BaseActivity's drawer, toolbar, title and right-side views from a root view and routes
 * taps on the right text and right image to their hook methods. Every lookup is required, so a
 * layout lacking one of these ids fails at bind time. unbind nulls the fields and listeners and
 * may run only once; subclass bindings reach it last through super.unbind.
 */
package com.store.guide.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;

public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private BaseActivity target;

    /**
     * Kept so unbind can remove the click listeners from these views.
     */
    private View tvRightView;
    private View ivRightView;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;
        // A missing id or a view of another type makes the lookup throw, naming the field in the
        // quoted description.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout,
                "field 'drawerLayout'", DrawerLayout.class);
        target.layoutRightDrawer = Utils.findRequiredViewAsType(source, R.id.layout_right_drawer,
                "field 'layoutRightDrawer'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'",
                Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'",
                TextView.class);
        // The same view backs both a field and a click method, so it is looked up once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.tv_right,
                "field 'tvRight' and method 'onToolbarRightButtonClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onToolbarRightButtonClick();
            }
        });
        // The local view is reused for the right image.
        view = Utils.findRequiredView(source, R.id.iv_right,
                "field 'ivRight' and method 'onToolbarRightImageClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onToolbarRightImageClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.layoutRightDrawer = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;

        // Listeners are removed so the views no longer hold the activity through their click
        // callbacks.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
