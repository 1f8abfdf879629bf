/*
 * Binds CityActivity's list and loading views by id on creation and nulls them on unbind; a second
 * unbind throws. The one-argument constructor searches the window's decor view.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class CityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or not of the expected type.
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.listview_city, "field 'lvCity'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.lvCity = null;
    target.loadingLayout = null;

    super.unbind();
  }
}
