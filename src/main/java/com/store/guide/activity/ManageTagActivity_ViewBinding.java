/*
 * Binds ManageTagActivity's recycler view field and its add-tag click target by id, and clears
 * both on unbind. A debouncing listener calls addTagButtonClicked. unbind nulls the field, removes
 * the listener, then lets the base binding clean up; it throws if called a second time.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class ManageTagActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManageTagActivity target;

  private View viewAddTag;

  @UiThread
  public ManageTagActivity_ViewBinding(ManageTagActivity target) {
    // Lookups search the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageTagActivity_ViewBinding(final ManageTagActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // This view has no field and is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_add_tag, "method 'addTagButtonClicked'");
    viewAddTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTagButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManageTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener ends the view's reference to the activity through the anonymous
    // listener.
    viewAddTag.setOnClickListener(null);
    viewAddTag = null;

    super.unbind();
  }
}
