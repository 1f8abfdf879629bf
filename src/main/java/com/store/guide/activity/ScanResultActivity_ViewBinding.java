package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

/**
 * Connects ScanResultActivity's layout container, time and message TextViews and result list to
 * their layout ids, on top of what BaseActivity_ViewBinding binds. unbind clears them before the
 * base class unbinds, and may run only once.
 */
public class ScanResultActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ScanResultActivity target;

    @UiThread
    public ScanResultActivity_ViewBinding(ScanResultActivity target) {
        // Without an explicit root view, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanResultActivity_ViewBinding(ScanResultActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each required lookup throws if the id is absent, naming the field in the message.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScanResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call fail at the guard.
        this.target = null;

        target.layoutContent = null;

        target.tvTime = null;
        target.tvMessage = null;
        target.recyclerView = null;

        // The base class unbinds only after this class's own fields are cleared.
        super.unbind();
    }
}
