/*
 * Connects a DataAreaFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's package-visible fields, and routes clicks on the question
 * icon and the card to showQuota and enterBrandChart. unbind reverses this and must be called once
 * when the views go away; after that the fragment's view fields are null.
 */
package com.store.guide.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;

public class DataAreaFragment_ViewBinding implements Unbinder {
  private DataAreaFragment target;

  private View questionView;

  private View cardView;

  @UiThread
  public DataAreaFragment_ViewBinding(final DataAreaFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type; the message text names the
    // field for that error.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvAreaTotalGold = Utils.findRequiredViewAsType(source, R.id.tv_area_total_gold, "field 'tvAreaTotalGold'", TextView.class);
    target.tvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'tvMonthlySales'", TextView.class);
    target.tvLastMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_last_month_sales, "field 'tvLastMonthSales'", TextView.class);
    target.tvMonthlyRate = Utils.findRequiredViewAsType(source, R.id.tv_monthly_rate, "field 'tvMonthlyRate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'showQuota'");
    questionView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showQuota();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view, "method 'enterBrandChart'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterBrandChart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataAreaFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.tvAreaTotalGold = null;
    target.tvMonthlySales = null;
    target.tvLastMonthSales = null;
    target.tvMonthlyRate = null;
    target.recyclerView = null;

    // The listeners are removed because each one holds the fragment and would keep it alive
    // through the views.
    questionView.setOnClickListener(null);
    questionView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
