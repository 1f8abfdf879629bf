/*
 * Binds BabyActivity's swipe layout and its inner recycler view (id swipe_target) from the
 * inflated layout. Clicks on the add-baby view go to addBaby through a debouncing listener. unbind
 * clears the fields and the click listener; the clicked view is kept in a field so that its
 * listener can be removed.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class BabyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BabyActivity target;

  private View addBabyView;

  @UiThread
  public BabyActivity_ViewBinding(BabyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyActivity_ViewBinding(final BabyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_baby, "method 'addBaby'");
    addBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addBaby();
      }
    });
  }

  @Override
  public void unbind() {
    BabyActivity target = this.target;
    // A second unbind throws because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;

    addBabyView.setOnClickListener(null);
    addBabyView = null;

    super.unbind();
  }
}
