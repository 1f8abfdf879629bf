/*
 * Connects ScoreDetailActivity's two annotated fields to their views by resource id, after the
 * base class binds its own views. The one-argument constructor searches the activity window's
 * decor view. unbind nulls both fields and then calls the base unbind, and a second call throws.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class ScoreDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ScoreDetailActivity target;

    @UiThread
    public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target) {
        // Uses the whole window's decor view as the search root, so both ids must exist somewhere
        // in the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target, View source) {
        // Base bindings are set up first, then this class's fields.
        super(target, source);

        this.target = target;

        // Throws if either id is missing or is not of the named type, using the quoted field name
        // in the message.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScoreDetailActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.recyclerView = null;

        // Subclass fields are cleared before the base class releases its own.
        super.unbind();
    }
}
