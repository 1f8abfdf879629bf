/*
 * Shows sales trends as a line chart above a detail list. The data is for one brand passed in the
 * intent under "brand_model", or for all brands when no brand is passed. initData reads the brand,
 * sets up the views, then sends a chart request and a detail request. Both responses arrive in
 * onDataArray, which sends them by API name to drawChart or to the adapter. The radio group picks
 * the month or day range and is detached while its chart request is in flight. The level
 * checkboxes and the date checkbox resend requests built from the shared flags isRecentMonth and
 * isMonthGranularity and from the checked levels.
 */
package com.store.guide.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.ShopReportDataAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.DataBrandAdapter;
import com.store.guide.util.AppUtils;
import com.store.guide.util.BrandAxisValueFormatter;
import com.store.guide.model.BrandModel;
import com.store.guide.model.ChartBrandModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChartBrandActivity extends BaseActivity {

    /**
     * drawChart passes this as the X axis label count, with forced spacing off, and also uses it
     * as the X axis text size.
     */
    public static final int LABEL_COUNT = 6;            //X轴要显示的Label数量

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * getSelectedSubSegments reads this layout's children by position, so the order of the
     * children sets the level indexes that are sent.
     */
    @BindView(R.id.layout_level_checkbox)
    LinearLayout layoutCheckbox;                        //全部品牌Checkbox布局
    @BindView(R.id.cb_level_0)
    CheckBox cbLevel0;
    @BindView(R.id.cb_level_1)
    CheckBox cbLevel1;
    @BindView(R.id.cb_level_2)
    CheckBox cbLevel2;
    @BindView(R.id.cb_level_3)
    CheckBox cbLevel3;
    @BindView(R.id.cb_level_4)
    CheckBox cbLevel4;

    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.cb_date)
    CheckBox cbDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DataBrandAdapter brandAdapter;
    /**
     * Null means the all-brands view: the plain chart API is used, the level checkboxes and date
     * checkbox are hidden, and detail requests carry an empty subBrand.
     */
    private BrandModel brandModel;
    /**
     * True selects the recent-month chart range, sent as month_or_day 0; false selects the day
     * range, sent as 1. It also decides whether month-of-year or day-of-month becomes each entry's
     * X value.
     */
    private boolean isRecentMonth = true;
    /**
     * Sets the granularity of the detail list request only, sent as month_or_day 0 when true. Both
     * the radio listener and the date checkbox set it, so it can differ from isRecentMonth.
     */
    private boolean isMonthGranularity = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_chart;
    }

    @Override
    protected int getTitleResId() {
        return R.string.txt_all_brands;
    }

    /**
     * The brand is read before initViews because view setup branches on it. Both requests are sent
     * only after the views exist, since both read the level checkboxes.
     */
    @Override
    protected void initData() {
        brandModel = (BrandModel) getIntent().getSerializableExtra("brand_model");
        initViews();
        requestChart();
        requestBrandDetail();
    }

    private void initViews() {
        radioGroup.setOnCheckedChangeListener(radioGroupListener);
        cbLevel0.setOnCheckedChangeListener(levelCheckListener);
        cbLevel1.setOnCheckedChangeListener(levelCheckListener);
        cbLevel2.setOnCheckedChangeListener(levelCheckListener);
        cbLevel3.setOnCheckedChangeListener(levelCheckListener);
        cbLevel4.setOnCheckedChangeListener(levelCheckListener);
        cbDate.setOnCheckedChangeListener(dateCheckListener);

        // The date checkbox only applies to a single brand; the radio listener also hides it for
        // the day range.
        cbDate.setVisibility(brandModel == null ? View.INVISIBLE : View.VISIBLE);

        lineChart.setNoDataText(getString(R.string.txt_no_data));
        lineChart.setNoDataTextColor(getResources().getColor(R.color.darker_gray));
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(true);
        // Dragging and scaling are off, so the axis bounds set in drawChart stay fixed on screen.
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getAxisRight().setAxisMinimum(0f);

        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Color int 0 is fully transparent, which hides the vertical grid lines.
        lineChart.getXAxis().setGridColor(0);
        lineChart.getXAxis().setAxisMinimum(0f);
        lineChart.getXAxis().setGranularity(1f);

        // An empty description suppresses the chart's default description label.
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormLineWidth(1f);
        legend.setWordWrapEnabled(true);
        legend.setMaxSizePercent(0.85f);
        legend.setTextSize(9f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);     //显示legend的垂直对齐方式
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        // tvTitle is inherited from the base activity; it shows the brand name in place of the
        // all-brands title.
        if (brandModel != null) {
            tvTitle.setText(brandModel.getBrandName());
        } else {
            layoutCheckbox.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        brandAdapter = new DataBrandAdapter(this);
        recyclerView.setAdapter(brandAdapter);
    }

    /**
     * With a brand, this asks the sub-segment API with the checked levels and the brand id;
     * otherwise it asks the plain report API. Both carry shopid 0, the account's manager and clerk
     * ids, and month_or_day from isRecentMonth. The same branch of onDataArray handles both
     * responses.
     */
    private void requestChart() {
        if (brandModel != null) {
            ShopReportDataAction reportAction = new ShopReportDataAction(this, "kxly_shop_report_data_by_subsegment");
            reportAction.addParam("shopid", "0");
            reportAction.addParam("managerid", String.valueOf(App.getAccountModel().getManagerId()));
            reportAction.addParam("clerkid", String.valueOf(App.getAccountModel().getClerkId()));
            reportAction.addParam("subSegments", getSelectedSubSegments());
            reportAction.addParam("month_or_day", String.valueOf(isRecentMonth ? 0 : 1));
            reportAction.addParam("subBrand", brandModel.getBrandId());      // 品牌id
            reportAction.send();
        } else {
            ShopReportDataAction reportAction = new ShopReportDataAction(this, "kxly_shop_report_data");
            reportAction.addParam("shopid", "0");
            reportAction.addParam("managerid", String.valueOf(App.getAccountModel().getManagerId()));
            reportAction.addParam("clerkid", String.valueOf(App.getAccountModel().getClerkId()));
            reportAction.addParam("month_or_day", String.valueOf(isRecentMonth ? 0 : 1));
            reportAction.send();
        }
    }

    /**
     * Builds a comma-separated list of the positions of checked CheckBox children. For example,
     * checked boxes at positions 0 and 2 give "0,2," trimmed to "0,2", and no checked box gives an
     * empty string. Positions count every child, so a non-checkbox child shifts the numbers.
     */
    private String getSelectedSubSegments() {
        StringBuilder subSegments = new StringBuilder("");
        for (int i = 0; i < layoutCheckbox.getChildCount(); i++) {
            View checkbox = layoutCheckbox.getChildAt(i);
            if (checkbox instanceof CheckBox && ((CheckBox) checkbox).isChecked()) {
                subSegments.append(i + ",");
            }
        }
        // Drops only the trailing comma; the length check leaves an empty builder untouched.
        if (subSegments.length() > 0 && subSegments.lastIndexOf(",") > 0) {
            subSegments.deleteCharAt(subSegments.lastIndexOf(","));
        }
        return subSegments.toString();
    }

    /**
     * Fills the list below the chart. Unlike requestChart, it always calls the same API and keys
     * month_or_day on isMonthGranularity.
     */
    private void requestBrandDetail() {
        ShopReportDataAction reportAction = new ShopReportDataAction(this, "kxly_shop_report_data_detail2_v2");
        reportAction.addParam("shopid", "0");
        reportAction.addParam("managerid", String.valueOf(App.getAccountModel().getManagerId()));
        reportAction.addParam("clerkid", String.valueOf(App.getAccountModel().getClerkId()));
        reportAction.addParam("month_or_day", String.valueOf(isMonthGranularity ? 0 : 1));
        reportAction.addParam("subBrand", brandModel == null ? "" : brandModel.getBrandId());      // 品牌id
        reportAction.addParam("subsegments", getSelectedSubSegments());
        reportAction.send();
    }

    /**
     * Both chart APIs return the same shape and are parsed as ChartBrandModel lists. The detail
     * API is parsed as BrandModel rows for the adapter, and any other API name is ignored.
     */
    @Override
    protected void onDataArray(String apiName, JSONArray jsonArray) {
        if ("kxly_shop_report_data_by_subsegment".equals(apiName)
                || "kxly_shop_report_data".equals(apiName)) {
            Type type = new TypeToken<List<ChartBrandModel>>() {}.getType();
            List<ChartBrandModel> chartModels = new Gson().fromJson(jsonArray.toString(), type);
            drawChart(chartModels);
            // radioGroupListener detaches itself after each change. Reattaching it only here
            // defers further radio taps until the chart response arrives; a tap made meanwhile is
            // acted on now.
            radioGroup.setOnCheckedChangeListener(radioGroupListener);
            // Example: during a pending month request the user taps the other button. No listener
            // fires, so here checkedId is not rb_recent_month while isRecentMonth is still true,
            // and the listener runs and requests the day range.
            int checkedId = radioGroup.getCheckedRadioButtonId();
            if ((checkedId == R.id.rb_recent_month) != isRecentMonth) {
                radioGroupListener.onCheckedChanged(radioGroup, checkedId);
            }
        } else if("kxly_shop_report_data_detail2_v2".equals(apiName)) {
            Type type = new TypeToken<List<BrandModel>>() {}.getType();
            List<BrandModel> listModels = new Gson().fromJson(jsonArray.toString(), type);
            brandAdapter.replaceBrands(listModels);
        }
    }

    @Override
    public void onFailure() {
        super.onFailure();
        // Switching works again after a request that got no answer.
        radioGroup.setOnCheckedChangeListener(radioGroupListener);
    }

    /**
     * This runs for an error response from any API, so the radio group is reattached even when the
     * error came from a detail request. The base class still decides whether to toast.
     */
    @Override
    protected boolean shouldToastOnError(String apiName, JSONObject object) {
        radioGroup.setOnCheckedChangeListener(radioGroupListener);
        return super.shouldToastOnError(apiName, object);
    }

    /**
     * Clearing first means a null or empty response leaves the no-data text rather than the old
     * lines.
     */
    private void drawChart(List<ChartBrandModel> brandModels) {
        lineChart.clear();
        if (brandModels == null || brandModels.size() <= 0) {
            return;
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        // This fallback range is used when the first series has no points: the last 12 months or
        // 30 days ending today. For example, month 12 gives 1 to 12.
        float maxX = isRecentMonth ? AppUtils.getCurrentMonthOfYear() : AppUtils.getCurrentDayOfMonth();   //最大刻度
        float minX = maxX - (isRecentMonth ? 11 : 29);              //最小刻度
        // Only the first series sets the X bounds and the axis label formatter; every other series
        // is drawn against the same bounds.
        if (brandModels.get(0) != null && brandModels.get(0).getBrandList() != null) {
            List<BrandModel> models = brandModels.get(0).getBrandList();
            if (models != null && models.size() > 0) {
                BrandModel lastModel = models.get(models.size() - 1);
                BrandModel firstModel = models.get(0);
                // The first and last list items are used rather than a minimum and maximum, so the
                // list order sets the visible range.
                maxX = isRecentMonth ? lastModel.getMonthOfYear() : lastModel.getDayOfMonth();
                minX = isRecentMonth ? firstModel.getMonthOfYear() : firstModel.getDayOfMonth();
            }

            lineChart.getXAxis().setAxisMaximum(maxX);
            lineChart.getXAxis().setAxisMinimum(minX);
            lineChart.getXAxis().setLabelCount(LABEL_COUNT, false);
            lineChart.getXAxis().setTextSize(LABEL_COUNT);
            lineChart.getXAxis().setValueFormatter(new BrandAxisValueFormatter(models, isRecentMonth));
        }

        for (ChartBrandModel chartBrandModel : brandModels) {
            List<BrandModel> models = chartBrandModel.getBrandList();
            List<Entry> yVals = new ArrayList<>();
            // A series without a list gets a line with no points.
            for (int i = 0; models != null && i < models.size(); i++) {
                BrandModel model = models.get(i);
                float xValue = isRecentMonth ? model.getMonthOfYear() : model.getDayOfMonth();
                float yValue = model.getTotalSalesVolume();
                yVals.add(new Entry(xValue, yValue));
            }

            // MPAndroidChart expects line entries sorted by X, so the points are sorted whatever
            // order the response gave.
            Collections.sort(yVals, new EntryXComparator());
            LineDataSet lineDataSet = new LineDataSet(yVals, chartBrandModel.getBrandName());
            // The color is taken from the model on each draw.
            int brandColor = chartBrandModel.getRandomColor();

            lineDataSet.setColor(brandColor);
            lineDataSet.setCircleColor(brandColor);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleRadius(2f);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setFormLineWidth(1f);
            lineDataSet.setFormSize(15f);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setValueFormatter(valueFormatter);      //value显示规则
            dataSets.add(lineDataSet);
        }
        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * Every data set shares this formatter; point labels show the output of AppUtils.formatValue.
     */
    public IValueFormatter valueFormatter = new IValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return String.valueOf(AppUtils.formatValue(value));
        }
    };

    /**
     * Switches the chart range, and clearValues drops the old lines while the new request is
     * pending. cbDate is checked for the month range. setChecked fires dateCheckListener only when
     * the state actually changes, and that listener then resends the detail request with the
     * matching granularity.
     */
    private RadioGroup.OnCheckedChangeListener radioGroupListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            if (lineChart.getData() != null) {
                lineChart.clearValues();
            }
            isRecentMonth = checkedId == R.id.rb_recent_month;
            isMonthGranularity = checkedId == R.id.rb_recent_month;
            cbDate.setChecked(isRecentMonth);
            cbDate.setVisibility((isRecentMonth && brandModel != null) ? View.VISIBLE : View.INVISIBLE);
            requestChart();
            // Detached until onDataArray handles the chart response, or the request fails.
            radioGroup.setOnCheckedChangeListener(null);
        }
    };

    /**
     * Any level change resends both the chart and the detail request with the new sub-segment
     * list, and this does not detach the radio group.
     */
    private CompoundButton.OnCheckedChangeListener levelCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            requestChart();
            requestBrandDetail();
        }
    };

    /**
     * Only the detail list depends on this box, and the chart is not requested again; checked
     * means month granularity.
     */
    private CompoundButton.OnCheckedChangeListener dateCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            isMonthGranularity = isChecked;
            cbDate.setText(isChecked ? R.string.txt_data_on_day : R.string.txt_data_on_month);
            tvDate.setText(isChecked ? R.string.txt_month : R.string.txt_day);
            requestBrandDetail();
        }
    };

}
