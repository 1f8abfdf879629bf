/*
 * Binds the activity's seven views by id and clears them again, on top of the base activity
 * binding. The one-argument constructor searches the whole window decor view. The two-argument one
 * binds the base views first through super, then this class's fields, failing if any view is
 * missing or of another type. unbind nulls these fields before handing over to the base unbind,
 * and a second call throws.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class ReturnVisitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReturnVisitActivity target;

  @UiThread
  public ReturnVisitActivity_ViewBinding(ReturnVisitActivity target) {
    // The decor view is the window's root, so every view in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnVisitActivity_ViewBinding(ReturnVisitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.tvStrategy = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'tvStrategy'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReturnVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any repeated unbind throw at the check above.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.nestedScrollView = null;
    target.radioGroup = null;
    target.tvStrategy = null;
    target.checkBox = null;
    target.recyclerView = null;
    target.ivNoData = null;

    // Base fields are released last, the reverse of the constructor, where they were bound first.
    super.unbind();
  }
}
