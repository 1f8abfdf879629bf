/*
 * Fills AreaActivity's list and loading views from the inflated layout by id, and clears them
 * again in unbind. Each required lookup fails with the quoted field name if its view is missing or
 * of the wrong type.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class AreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AreaActivity target;

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lvArea = Utils.findRequiredViewAsType(source, R.id.listview_area, "field 'lvArea'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AreaActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvArea = null;
    target.loadingLayout = null;

    super.unbind();
  }
}
