/*
 * Binds the capture activity's views and click handlers from the given root view, and undoes this
 * in unbind. The one-argument constructor uses the activity's window decor view as that root. The
 * constructor first lets the base class bind its own views, then fills the target's fields and
 * attaches the listeners. unbind clears the same groups and then calls the base unbind. The four
 * clicked views are kept in fields so that unbind can take their listeners off.
 */
package com.store.guide.zxing.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class CaptureActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set until unbind. Null afterwards marks the bindings as cleared.
   */
  private CaptureActivity target;

  private View viewSubmit;

  private View viewScanMultiple;

  private View viewSubmitCode;

  private View viewQuickScoring;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted text names the field in that error.
    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
    target.scanContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'scanContainer'", RelativeLayout.class);
    target.scanCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'scanCropView'", RelativeLayout.class);
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_scan_multiple_result, "field 'tvResult'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'buttonLayout'", LinearLayout.class);
    // Another required view, kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitMultiple'");
    viewSubmit = view;
    // The debouncing listener ignores a click that arrives right after another handled click, so a
    // quick double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitMultiple();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_multiple, "method 'scanMultipleGoldCode'");
    viewScanMultiple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanMultipleGoldCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_code, "method 'submitGoldCode'");
    viewSubmitCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitGoldCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quick_scoring, "method 'enterQuickScoring'");
    viewQuickScoring = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterQuickScoring();
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind fails here instead of clearing the fields of an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.scanPreview = null;
    target.scanContainer = null;
    target.scanCropView = null;
    target.scanLine = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvResult = null;
    target.tvMobile = null;
    target.llUser = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.buttonLayout = null;

    // Taking the listeners off releases the anonymous listeners, each of which holds the target
    // activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewScanMultiple.setOnClickListener(null);
    viewScanMultiple = null;
    viewSubmitCode.setOnClickListener(null);
    viewSubmitCode = null;
    viewQuickScoring.setOnClickListener(null);
    viewQuickScoring = null;

    // The base class clears its own bindings last, which reverses the order used in the
    // constructor.
    super.unbind();
  }
}
