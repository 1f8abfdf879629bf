/*
 * Connects ManagerFragment to its inflated layout. The constructor finds each required view by id,
 * assigns it to the fragment's fields, and attaches click listeners that call the fragment's
 * @OnClick methods. unbind reverses all of this and may be called only once. The debouncing
 * listeners drop repeat taps that arrive before the previous one has been posted through, so a
 * fast double tap does not open two dialogs or screens.
 */
package com.store.guide.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;
import com.store.guide.widget.RiseNumberTextView;

public class ManagerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; its being null is what marks the bindings as released.
   */
  private ManagerFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners; the image-view portrait is
   * also stored on the fragment, while the other four are layouts used only for clicks.
   */
  private View viewPortrait;
  private View viewExchange;
  private View viewQuestion;
  private View viewStoreCount;
  private View viewTotalGold;

  @UiThread
  public ManagerFragment_ViewBinding(final ManagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has another type. The quoted description names the field in that message.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The portrait is both a field and a click target, so it is found once, then cast for the
    // field and wired to enterSetting.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'enterSetting'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    viewPortrait = view;
    // Clicks go through DebouncingOnClickListener, which ignores further clicks until the current
    // one has been handled on the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterSetting();
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.tvStoreCount = Utils.findRequiredViewAsType(source, R.id.tv_store_count, "field 'tvStoreCount'", RiseNumberTextView.class);
    target.tvStoreAdded = Utils.findRequiredViewAsType(source, R.id.tv_store_added, "field 'tvStoreAdded'", TextView.class);
    target.tvTotalGold = Utils.findRequiredViewAsType(source, R.id.tv_total_gold, "field 'tvTotalGold'", RiseNumberTextView.class);
    target.tvGoldAdded = Utils.findRequiredViewAsType(source, R.id.tv_gold_added, "field 'tvGoldAdded'", TextView.class);
    target.tvTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_total_user, "field 'tvTotalUser'", RiseNumberTextView.class);
    target.tvUserAdded = Utils.findRequiredViewAsType(source, R.id.tv_user_added, "field 'tvUserAdded'", TextView.class);
    target.dataRegularTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_regular_data, "field 'dataRegularTabLayout'", TabLayout.class);
    target.dataRegularViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_regular_data, "field 'dataRegularViewPager'", ViewPager.class);
    target.dataTopFiveTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_top_five_data, "field 'dataTopFiveTabLayout'", TabLayout.class);
    target.tvCategoryDate = Utils.findRequiredViewAsType(source, R.id.tv_category_date, "field 'tvCategoryDate'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.dataTopFiveViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_top_five, "field 'dataTopFiveViewPager'", ViewPager.class);
    // Views bound only for clicks are not stored on the fragment; their error description names
    // the method instead.
    view = Utils.findRequiredView(source, R.id.iv_exchange, "method 'showRemindDialog'");
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRemindDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'showQuota'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showQuota();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_count, "method 'showDataStore'");
    viewStoreCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDataStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_total_gold, "method 'showDataArea'");
    viewTotalGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDataArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFragment target = this.target;
    // A second unbind throws instead of silently running again; the target reference is cleared
    // first, which makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every injected field is nulled so the fragment no longer holds views of a destroyed layout.
    target.swipeToLoadLayout = null;
    target.ivPortrait = null;
    target.tvMobile = null;
    target.tvAreaName = null;
    target.tvStoreCount = null;
    target.tvStoreAdded = null;
    target.tvTotalGold = null;
    target.tvGoldAdded = null;
    target.tvTotalUser = null;
    target.tvUserAdded = null;
    target.dataRegularTabLayout = null;
    target.dataRegularViewPager = null;
    target.dataTopFiveTabLayout = null;
    target.tvCategoryDate = null;
    target.tvCategoryName = null;
    target.dataTopFiveViewPager = null;

    // Removing the listeners drops the references to the fragment that their inner classes hold.
    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewStoreCount.setOnClickListener(null);
    viewStoreCount = null;
    viewTotalGold.setOnClickListener(null);
    viewTotalGold = null;
  }
}
