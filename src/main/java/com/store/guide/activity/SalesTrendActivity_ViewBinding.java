/*
 * Connects SalesTrendActivity's five view fields to their layout ids, on top of what
 * BaseActivity_ViewBinding binds. It also routes taps on tv_sales_detail to enterSalesDetail.
 * unbind clears the fields, removes the click listener and then lets the base class unbind, and it
 * may run only once.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class SalesTrendActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SalesTrendActivity target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View salesDetailView;

    @UiThread
    public SalesTrendActivity_ViewBinding(SalesTrendActivity target) {
        // Without an explicit root view, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesTrendActivity_ViewBinding(SalesTrendActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_number, "field 'tvStoreNumber'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // Missing ids make findRequiredView throw, and the quoted text names the method in that
        // error.
        salesDetailView = Utils.findRequiredView(source, R.id.tv_sales_detail, "method 'enterSalesDetail'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
        // SalesDetailActivity twice.
        salesDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enterSalesDetail();
            }
        });
    }

    @Override
    public void unbind() {
        SalesTrendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call fail at the guard.
        this.target = null;

        target.tvStoreName = null;
        target.tvStoreNumber = null;
        target.radioGroup = null;
        target.lineChart = null;
        target.recyclerView = null;

        // Removing the listener stops a late click from calling enterSalesDetail on the released
        // activity.
        salesDetailView.setOnClickListener(null);
        salesDetailView = null;

        super.unbind();
    }
}
