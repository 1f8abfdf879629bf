/*
 * Binds the views of the store-data screen into DataStoreFragment and wires its three sort radio
 * buttons to the fragment's sort methods. The constructor looks up each view by id in the inflated
 * source view and writes it into the fragment's fields, then attaches a click listener that
 * forwards to sortBySales, sortByMonthlyUser or sortByTotalSales. It keeps its own reference to
 * each clickable view so that unbind can detach the listeners. unbind clears both the fragment's
 * fields and those references, and it may run only once.
 */
package com.store.guide.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;

public class DataStoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DataStoreFragment target;

  /**
   * Held only so unbind can remove the click listeners, because the fragment's own fields are
   * cleared first.
   */
  private View sortBySalesView;
  private View sortByMonthlyUserView;
  private View sortByTotalSalesView;

  @UiThread
  public DataStoreFragment_ViewBinding(final DataStoreFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing from the layout or the view has
    // another type, so a layout change shows up at bind time and not later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The list is bound under the swipe_target id, which SwipeToLoadLayout looks up as its
    // scrolling content.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    View view;
    // Each radio button is found once and used twice: it is cast into the fragment field and it
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.rb_sort_by_sales, "field 'rbSortBySales' and method 'sortBySales'");
    target.rbSortBySales = Utils.castView(view, R.id.rb_sort_by_sales, "field 'rbSortBySales'", RadioButton.class);
    sortBySalesView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so one tap causes one re-sort.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortBySales();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sort_by_monthly_user, "field 'rbSortByMonthlyUser' and method 'sortByMonthlyUser'");
    target.rbSortByMonthlyUser = Utils.castView(view, R.id.rb_sort_by_monthly_user, "field 'rbSortByMonthlyUser'", RadioButton.class);
    sortByMonthlyUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortByMonthlyUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sort_by_total_sales, "field 'rbSortByTotalSales' and method 'sortByTotalSales'");
    target.rbSortByTotalSales = Utils.castView(view, R.id.rb_sort_by_total_sales, "field 'rbSortByTotalSales'", RadioButton.class);
    sortByTotalSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortByTotalSales();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any work, so a repeated unbind hits the
    // null check and throws.
    DataStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.radioGroup = null;
    target.rbSortBySales = null;
    target.rbSortByMonthlyUser = null;
    target.rbSortByTotalSales = null;

    // The anonymous listeners capture the fragment, so removing them lets the fragment be released
    // once its views are gone.
    sortBySalesView.setOnClickListener(null);
    sortBySalesView = null;
    sortByMonthlyUserView.setOnClickListener(null);
    sortByMonthlyUserView = null;
    sortByTotalSalesView.setOnClickListener(null);
    sortByTotalSalesView = null;
  }
}
