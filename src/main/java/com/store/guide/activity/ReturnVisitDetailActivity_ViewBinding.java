/*
 * Connects the activity's view fields and click handlers to its layout, on top of the bindings of
 * the base class. Views are looked up in the given root; three of them get click listeners that
 * call enterGoldDetail, callUser and addVisitRecord. unbind nulls every field, removes those
 * listeners and then hands over to the base unbind; a second unbind throws.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;
import com.store.guide.widget.FlowLayout;

public class ReturnVisitDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReturnVisitDetailActivity target;

  /**
   * The clickable views are kept so that unbind can take their listeners off again.
   */
  private View viewLayoutBoughtRecord;

  private View viewReturnVisitMobile;

  private View viewReturnVisitAdd;

  @UiThread
  public ReturnVisitDetailActivity_ViewBinding(ReturnVisitDetailActivity target) {
    // The window's decor view is the search root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnVisitDetailActivity_ViewBinding(final ReturnVisitDetailActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold_available, "field 'tvGold'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvUserMobile'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    View view;
    // layout_bought_record is both a field and a click target, so it is found once, then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.layout_bought_record, "field 'layoutBoughtRecord' and method 'enterGoldDetail'");
    target.layoutBoughtRecord = Utils.castView(view, R.id.layout_bought_record, "field 'layoutBoughtRecord'", LinearLayout.class);
    viewLayoutBoughtRecord = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click's handling
    // has been reset, so a fast double tap opens the gold history only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterGoldDetail();
      }
    });
    target.layoutReturnVisit = Utils.findRequiredViewAsType(source, R.id.layout_return_visit, "field 'layoutReturnVisit'", LinearLayout.class);
    target.recyclerViewBoughtRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_bought_record, "field 'recyclerViewBoughtRecord'", RecyclerView.class);
    target.recyclerViewVisitRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_visit_record, "field 'recyclerViewVisitRecord'", RecyclerView.class);
    // This view is only a click target and is not stored as a field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_return_visit_mobile, "method 'callUser'");
    viewReturnVisitMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_visit_add, "method 'addVisitRecord'");
    viewReturnVisitAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addVisitRecord();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnVisitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.tvUserName = null;
    target.tvGold = null;
    target.tvUserMobile = null;
    target.flowLayout = null;
    target.layoutBoughtRecord = null;
    target.layoutReturnVisit = null;
    target.recyclerViewBoughtRecord = null;
    target.recyclerViewVisitRecord = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbind.
    viewLayoutBoughtRecord.setOnClickListener(null);
    viewLayoutBoughtRecord = null;
    viewReturnVisitMobile.setOnClickListener(null);
    viewReturnVisitMobile = null;
    viewReturnVisitAdd.setOnClickListener(null);
    viewReturnVisitAdd = null;

    // The base unbind runs last, after this class's own fields have been cleared.
    super.unbind();
  }
}
