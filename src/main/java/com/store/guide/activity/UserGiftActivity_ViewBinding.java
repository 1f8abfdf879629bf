/*
 * Connects UserGiftActivity's tab row and pager, and sends clicks on the category label to
 * setCategory; unbind clears all three. A lookup throws if an id is missing or its view has the
 * wrong type.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class UserGiftActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserGiftActivity target;

  private View categoryView;

  @UiThread
  public UserGiftActivity_ViewBinding(UserGiftActivity target) {
    // The decor view root lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGiftActivity_ViewBinding(final UserGiftActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "method 'setCategory'");
    categoryView = view;
    // Debounced, so quick repeated taps open only one category dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCategory();
      }
    });
  }

  @Override
  public void unbind() {
    UserGiftActivity target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The listener is removed so the label no longer holds the activity.
    categoryView.setOnClickListener(null);
    categoryView = null;

    super.unbind();
  }
}
