/*
 * Connects SalesDetailActivity's recyclerView field to the R.id.recycler_view view, on top of what
 * BaseActivity_ViewBinding binds. unbind clears the field again and may run only once.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class SalesDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SalesDetailActivity target;

    @UiThread
    public SalesDetailActivity_ViewBinding(SalesDetailActivity target) {
        // Without an explicit root view, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesDetailActivity_ViewBinding(SalesDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SalesDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call fail at the guard above instead of
        // clearing twice.
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
