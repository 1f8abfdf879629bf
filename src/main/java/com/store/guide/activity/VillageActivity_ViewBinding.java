/*
 * Connects VillageActivity's list view and loading layout from the given root, and sets both
 * fields back to null on unbind. A lookup throws if an id is missing or its view has the wrong
 * type.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class VillageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VillageActivity target;

  @UiThread
  public VillageActivity_ViewBinding(VillageActivity target) {
    // The activity's decor view is used as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageActivity_ViewBinding(VillageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lvVillage = Utils.findRequiredViewAsType(source, R.id.listview_village, "field 'lvVillage'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VillageActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVillage = null;
    target.loadingLayout = null;

    super.unbind();
  }
}
