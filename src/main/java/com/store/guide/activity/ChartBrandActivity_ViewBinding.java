/*
 * Connects ChartBrandActivity's view fields to the views in its layout and clears them later. The
 * one-argument constructor searches the window's decor view. The two-argument one first lets the
 * base binding run, then looks up each id in the given root and assigns it to the matching field.
 * unbind nulls the same fields before the base class unbinds.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class ChartBrandActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChartBrandActivity target;

  @UiThread
  public ChartBrandActivity_ViewBinding(ChartBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartBrandActivity_ViewBinding(ChartBrandActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.layoutCheckbox = Utils.findRequiredViewAsType(source, R.id.layout_level_checkbox, "field 'layoutCheckbox'", LinearLayout.class);
    target.cbLevel0 = Utils.findRequiredViewAsType(source, R.id.cb_level_0, "field 'cbLevel0'", CheckBox.class);
    target.cbLevel1 = Utils.findRequiredViewAsType(source, R.id.cb_level_1, "field 'cbLevel1'", CheckBox.class);
    target.cbLevel2 = Utils.findRequiredViewAsType(source, R.id.cb_level_2, "field 'cbLevel2'", CheckBox.class);
    target.cbLevel3 = Utils.findRequiredViewAsType(source, R.id.cb_level_3, "field 'cbLevel3'", CheckBox.class);
    target.cbLevel4 = Utils.findRequiredViewAsType(source, R.id.cb_level_4, "field 'cbLevel4'", CheckBox.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.cbDate = Utils.findRequiredViewAsType(source, R.id.cb_date, "field 'cbDate'", CheckBox.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChartBrandActivity target = this.target;
    // A second unbind call fails here instead of running the base unbind again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // target is cleared before the fields so that the check above catches any repeated call.
    this.target = null;

    target.radioGroup = null;
    target.layoutCheckbox = null;
    target.cbLevel0 = null;
    target.cbLevel1 = null;
    target.cbLevel2 = null;
    target.cbLevel3 = null;
    target.cbLevel4 = null;
    target.lineChart = null;
    target.cbDate = null;
    target.tvDate = null;
    target.recyclerView = null;

    super.unbind();
  }
}
