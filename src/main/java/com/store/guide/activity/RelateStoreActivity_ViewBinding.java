/*
 * Binds RelateStoreActivity's recyclerView field from the layout and clears it on unbind; a second
 * unbind throws because target is already null.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class RelateStoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelateStoreActivity target;

  @UiThread
  public RelateStoreActivity_ViewBinding(RelateStoreActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelateStoreActivity_ViewBinding(RelateStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the layout has no recycler_view of type RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelateStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
