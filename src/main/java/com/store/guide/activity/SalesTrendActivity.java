/*
 * Shows a store's sales trend as a line chart with one line per brand, over recent months or days,
 * plus an overview list and a link to SalesDetailActivity. initData reads the StoreModel, sets up
 * the chart and list, and sends the chart request (kxly_shop_report_data) and the overview request
 * (kxly_shop_report_gailan). Both answers return through onDataArray, which tells them apart by
 * tag. The radio group switches monthMode through checkedListener, which re-requests the chart and
 * detaches itself. The listener is reattached when chart data arrives, when a request fails, or on
 * an error response. Each chart answer rebuilds the chart from scratch in setChartData.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.DataStoreOverviewAdapter;
import com.store.guide.model.BrandModel;
import com.store.guide.model.ChartBrandModel;
import com.store.guide.model.StoreModel;
import com.store.guide.request.ManagerIndexAction;
import com.store.guide.request.ShopReportDataAction;
import com.store.guide.util.AppUtils;
import com.store.guide.util.BrandAxisValueFormatter;
import com.store.guide.widget.DividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 销售统计快报
 */
public class SalesTrendActivity extends BaseActivity {

    /**
     * Used both as the x-axis label count and, in setChartData, as the x-axis label text size.
     */
    public static final int LABEL_COUNT = 6;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_number)
    TextView tvStoreNumber;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.line_chart)
    LineChart lineChart;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DataStoreOverviewAdapter overviewAdapter;
    private StoreModel storeModel;

    /**
     * true sends month_or_day 0 and plots each BrandModel's month of year; false sends 1 and plots
     * its day of month.
     */
    private boolean monthMode = true;  // default is month mode

    private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Only rb_recent_month selects month mode; any other checked id means day mode.
            monthMode = checkedId == R.id.rb_recent_month;

            requestChart();
            // The listener stays detached until onDataArray receives kxly_shop_report_data and
            // reattaches it, or the request fails, so switching again while a request is pending
            // sends no second request.
            radioGroup.setOnCheckedChangeListener(null);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_trend;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_sales_trend;
    }

    @Override
    protected void initData() {
        // With no extra, no request is sent and the chart keeps showing its no-data text.
        storeModel = (StoreModel) getIntent().getSerializableExtra("store_model");

        initViews();
        requestChart();
        requestOverview();
    }

    private void initViews() {
        if (storeModel != null) {
            tvStoreName.setText(storeModel.getStoreName());
        }

        // This text also shows after setChartData clears the chart for an empty or null answer.
        lineChart.setNoDataText("暂时没有数据");
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);

        // 点击
        lineChart.setTouchEnabled(true);
        // Touch stays on while drag and scale are off, so the view stays fixed on the x range set
        // in setChartData.
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);

        // 右侧坐标
        lineChart.getAxisRight().setEnabled(false);
        // Sales volumes are drawn from zero upward.
        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getAxisRight().setAxisMinimum(0f);

        // 横坐标
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Colour 0 is fully transparent, so no vertical grid lines show.
        xAxis.setGridColor(0);
        xAxis.setAxisMinimum(0f);
        // A step of 1 keeps axis labels on whole months or days.
        xAxis.setGranularity(1);

        Description description = new Description();
        // An empty description keeps the chart from drawing any description text.
        description.setText("");
        lineChart.setDescription(description);  // 头部描述

        Legend legend = lineChart.getLegend();

        // 图例
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormLineWidth(1f);
        legend.setWordWrapEnabled(true);
        // Wrapping and the 85% size limit keep the legend from overrunning the chart when there
        // are many brands.
        legend.setMaxSizePercent(0.85f);
        legend.setTextSize(9f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        // 监听选择
        radioGroup.setOnCheckedChangeListener(checkedListener);

        // 底部列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        recyclerView.setNestedScrollingEnabled(false);

        overviewAdapter = new DataStoreOverviewAdapter(this);
        recyclerView.setAdapter(overviewAdapter);
    }

    private void requestChart() {
        if (storeModel != null) {
            ShopReportDataAction action = new ShopReportDataAction(this, "kxly_shop_report_data");
            action.addParam("shopid", String.valueOf(storeModel.getStoreId()));
            // App.getAccountModel() is dereferenced without a check, so an account model must
            // already be set.
            action.addParam("managerid", String.valueOf(App.getAccountModel().getManagerId()));
            action.addParam("clerkid", String.valueOf(App.getAccountModel().getClerkId()));
            // Month mode sends 0 and day mode sends 1.
            action.addParam("month_or_day", String.valueOf(monthMode ? 0 : 1));
            action.fetch();
        }
    }

    // 销售快报
    private void requestOverview() {
        if (storeModel != null) {
            ManagerIndexAction action = new ManagerIndexAction(this, "kxly_shop_report_gailan");
            action.addParam("shopid", String.valueOf(storeModel.getStoreId()));
            action.fetch();
        }
    }

    /**
     * 进入销售细节
     */
    @OnClick(R.id.tv_sales_detail)
    public void enterSalesDetail() {
        Intent intent = new Intent(this, SalesDetailActivity.class);
        // The same StoreModel, possibly null, is forwarded; the detail screen then reads it under
        // the same key.
        intent.putExtra("store_model", storeModel);
        startActivity(intent);
    }

    //********************************* Api adapter *********************************//
    @Override
    protected void onDataArray(String tag, JSONArray jsonArray) {
        if ("kxly_shop_report_data".equals(tag)) {
            Type type = new TypeToken<List<ChartBrandModel>>() {
            }.getType();
            List<ChartBrandModel> models = new Gson().fromJson(jsonArray.toString(), type);
            setChartData(models);

            // Reattaching only after the chart is redrawn lets the user switch mode again.
            radioGroup.setOnCheckedChangeListener(checkedListener);
        } else if ("kxly_shop_report_gailan".equals(tag)) {
            Type type = new TypeToken<List<BrandModel>>() {
            }.getType();
            List<BrandModel> models = new Gson().fromJson(jsonArray.toString(), type);
            // The overview rows go straight to the adapter in server order.
            overviewAdapter.addBrands(models);
        }
    }

    @Override
    public void onFailure() {
        super.onFailure();
        // Switching works again after a request that got no answer.
        radioGroup.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    protected boolean shouldToastOnError(String tag, JSONObject object) {
        // Runs for any tag with an error response, so the listener is reattached even if the error
        // belongs to the overview request.
        radioGroup.setOnCheckedChangeListener(checkedListener);
        return super.shouldToastOnError(tag, object);
    }

    /**
     * 设置数据
     */
    private void setChartData(List<ChartBrandModel> models) {
        // Clearing first means an empty or null answer leaves a blank chart instead of the
        // previous lines.
        lineChart.clear();

        if (models == null || models.size() <= 0) {
            return;
        }

        // 数据
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // These fallbacks apply only when the first model has an empty brand list. In month mode
        // during month 3, the range is −8 to 3; in day mode on day 20, it is −9 to 20.
        float max = monthMode ? AppUtils.getCurrentMonthOfYear() : AppUtils.getCurrentDayOfMonth();
        float min = max - (monthMode ? 11 : 29);

        // 设置X轴坐标
        if (models.get(0) != null && models.get(0).getBrandList() != null) {
            List<BrandModel> brands = models.get(0).getBrandList();
            if (brands != null && brands.size() > 0) {

                BrandModel maxBrand = brands.get(brands.size() - 1);
                BrandModel minBrand = brands.get(0);

                max = monthMode ? maxBrand.getMonthOfYear() : maxBrand.getDayOfMonth();
                min = monthMode ? minBrand.getMonthOfYear() : minBrand.getDayOfMonth();
            }

            /* X轴设置 */
            lineChart.getXAxis().setAxisMaximum(max);
            lineChart.getXAxis().setAxisMinimum(min);
            lineChart.getXAxis().setLabelCount(LABEL_COUNT, false);
            lineChart.getXAxis().setTextSize(LABEL_COUNT);
            // The formatter receives the first model's brand list, which turns x positions into
            // label text.
            lineChart.getXAxis().setValueFormatter(new BrandAxisValueFormatter(brands, monthMode));
        }

        /* 设置坐标点 */
        for (ChartBrandModel model : models) {
            // A model without a brand list gets a line with no points.
            List<BrandModel> brands = model.getBrandList();
            ArrayList<Entry> yValues = new ArrayList<>();

            for (int i = 0; brands != null && i < brands.size(); i++) {
                BrandModel brandModel = brands.get(i);

                // A point's x is its month or day number and its y is that brand's total sales
                // volume.
                float x = monthMode ? brandModel.getMonthOfYear() : brandModel.getDayOfMonth();
                float y = brandModel.getTotalSalesVolume();

                // Entries are sorted afterwards, because MPAndroidChart line data sets expect
                // ascending x values.
                yValues.add(new Entry(x, y));
            }

            // 根据x轴排序
            Collections.sort(yValues, new EntryXComparator());

            /* 设置图表数据 */
            LineDataSet lineDataSet;
            // The brand name becomes the line's label in the legend.
            lineDataSet = new LineDataSet(yValues, model.getBrandName());

            int color = model.getRandomColor();
            // The line and its point circles share one colour, which is also what the legend shows
            // for the brand.
            lineDataSet.setColor(color);
            lineDataSet.setCircleColor(color);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleRadius(2f);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setFormLineWidth(1f);
            lineDataSet.setFormSize(15f);
            // Horizontal bezier curves smooth the line between points.
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // Every line shares the one valueFormatter below for its point labels.
            lineDataSet.setValueFormatter(valueFormatter);
            dataSets.add(lineDataSet);
        }

        // create a data object with the datasets
        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        // invalidate forces a redraw with the new data.
        lineChart.invalidate();
    }

    /**
     * 对折线上的点单位格式化
     */
    public IValueFormatter valueFormatter = new IValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Point labels are rendered through AppUtils.formatValue.
            return String.valueOf(AppUtils.formatValue(value));
        }
    };


}
