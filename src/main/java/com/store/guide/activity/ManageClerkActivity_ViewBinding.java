/*
 * Binds ManageClerkActivity's recycler view field and its edit-clerk click target by id, and
 * clears both on unbind. The click goes through a debouncing listener to editClerk. unbind nulls
 * the field, removes the listener and then lets the base binding clean up; a second call throws.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class ManageClerkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManageClerkActivity target;

  private View viewEditClerk;

  @UiThread
  public ManageClerkActivity_ViewBinding(ManageClerkActivity target) {
    // Lookups search the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageClerkActivity_ViewBinding(final ManageClerkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // This view has no field and is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_clerk, "method 'editClerk'");
    viewEditClerk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClerk();
      }
    });
  }

  @Override
  public void unbind() {
    ManageClerkActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewEditClerk.setOnClickListener(null);
    viewEditClerk = null;

    super.unbind();
  }
}
