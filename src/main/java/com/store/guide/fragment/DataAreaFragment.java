/*
 * Shows sales figures for the manager's region: a summary card and a per-brand list. initData sets
 * up pull-to-refresh and the list, then sends the same request that loadData sends again on each
 * refresh. The reply comes back through onDataObject, matched by its tag, and bindModel writes it
 * into the views. A click on the question icon opens the quota help text, and a click on the card
 * opens the brand chart.
 */
package com.store.guide.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.ShopReportRegionAction;
import com.store.guide.activity.ChartBrandActivity;
import com.store.guide.activity.QuotaActivity;
import com.store.guide.adapter.DataAreaAdapter;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.util.AppUtils;
import com.store.guide.fragment.base.BaseFragment;
import com.store.guide.model.BrandModel;
import com.store.guide.model.DataAreaModel;

import java.util.List;

import org.json.JSONObject;

/**
 * 片区数据 Fragment
 */
public class DataAreaFragment extends BaseFragment {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tv_area_total_gold)
    TextView tvAreaTotalGold;
    @BindView(R.id.tv_monthly_sales)
    TextView tvMonthlySales;
    @BindView(R.id.tv_last_month_sales)
    TextView tvLastMonthSales;
    @BindView(R.id.tv_monthly_rate)
    TextView tvMonthlyRate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DataAreaAdapter adapter;

    /**
     * Pull-to-refresh sends the same request again; the spinner is stopped in onDataObject or
     * shouldShowSuccessMsg.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_area;
    }

    @Override
    protected void initData() {
        // Only refresh is used, since the request carries no page and returns the whole report.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(refreshListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new DataAreaAdapter(activity);
        recyclerView.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        // The tag must match the one checked in onDataObject, or the reply is ignored.
        ShopReportRegionAction action = new ShopReportRegionAction(this, "kxly_shop_report_data_pianqu_index");
        action.addParam("managerid", String.valueOf(App.getAccountModel().getManagerId()));
        action.addParam("clerkid", String.valueOf(App.getAccountModel().getClerkId()));
        action.fetch();
    }

    @OnClick(R.id.iv_question)
    public void showQuota() {
        Intent intent = new Intent(activity, QuotaActivity.class);
        intent.putExtra("quota_txt_id", R.string.txt_dialog_data_quota_data_area);
        startActivity(intent);
    }

    @OnClick(R.id.card_view)
    public void enterBrandChart() {
        startActivity(new Intent(activity, ChartBrandActivity.class));
    }

    @Override
    protected void onDataObject(String tag, JSONObject data) {
        // The spinner stops for any reply before the tag check, so a reply with another tag still
        // ends a refresh.
        swipeToLoadLayout.setRefreshing(false);

        if ("kxly_shop_report_data_pianqu_index".equals(tag)) {
            DataAreaModel dataAreaModel = new Gson().fromJson(data.toString(), DataAreaModel.class);
            if (dataAreaModel != null) {
                bindModel(dataAreaModel);
            }
        }
    }

    private void bindModel(DataAreaModel model) {
        BrandModel brandModel = model.getBrandModel();
        if (brandModel != null) {
            tvAreaTotalGold.setText(brandModel.getTotalSalesVolumeFormatString());
            tvMonthlySales.setText(brandModel.getMonthlySalesVolumeFormatString());
            tvLastMonthSales.setText(brandModel.getLastMonthSalesVolumeFormatString());

            float monthlyRate = brandModel.getSalesRate();
            // When last month's same-period volume is 0, the rate text is the no-rate string
            // instead of a formatted rate; the colour still follows the sign of the rate, e.g.
            // -0.05 shows red, and 0 or above shows app blue.
            tvMonthlyRate.setText(brandModel.getLastMonthSalesVolumeSamePeriod() == 0 ? activity.getResources().getString(R.string.txt_no_rate) : AppUtils.formatRate(monthlyRate));
            tvMonthlyRate.setTextColor(monthlyRate >= 0 ? activity.getResources().getColor(R.color.app_blue) : Color.RED);
        }

        List<BrandModel> brands = model.getDataBrandList();
        // A null or empty brand list leaves the rows from the last load on screen; only a
        // non-empty list replaces them.
        if (brands != null && brands.size() > 0) {
            adapter.clear();
            adapter.addBrands(brands);
        }
    }

    @Override
    protected boolean shouldShowSuccessMsg(String tag, JSONObject data) {
        // Ends a running refresh on this path too, then leaves the decision to the base class.
        swipeToLoadLayout.setRefreshing(false);
        return super.shouldShowSuccessMsg(tag, data);
    }
}
