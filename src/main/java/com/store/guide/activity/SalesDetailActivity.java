/*
 * Shows one store's sales detail as a list. initData reads the StoreModel from the launching
 * intent and builds the RecyclerView with a SalesDetailAdapter. It then asks the server for
 * "kxly_shop_report_data_detail" with that store's id. The answer comes back through onDataArray,
 * where Gson parses it into BrandModel rows that are reversed and handed to the adapter.
 */
package com.store.guide.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.SalesDetailAdapter;
import com.store.guide.model.BrandModel;
import com.store.guide.model.StoreModel;
import com.store.guide.request.ManagerIndexAction;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * 销售详细
 */
public class SalesDetailActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initRecyclerView before loadSalesDetail sends the request, so it exists by the
     * time onDataArray delivers rows.
     */
    private SalesDetailAdapter adapter;
    private StoreModel storeModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_detail;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_sales_detail;
    }

    @Override
    protected void initData() {
        // Without a "store_model" extra this stays null, so loadSalesDetail sends no request and
        // the list stays empty.
        storeModel = (StoreModel) getIntent().getSerializableExtra("store_model");

        // The adapter must exist before the request goes out, so initRecyclerView runs before
        // loadSalesDetail.
        initRecyclerView();
        loadSalesDetail();
    }

    private void initRecyclerView() {
        adapter = new SalesDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not take part in nested scrolling with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void loadSalesDetail() {
        if (storeModel != null) {
            // The tag given here is the one onDataArray matches to recognise this answer.
            ManagerIndexAction action = new ManagerIndexAction(this, "kxly_shop_report_data_detail");
            action.addParam("shopid", String.valueOf(storeModel.getStoreId()));
            action.fetch();
        }
    }

    //********************************* Api adapter *********************************//
    @Override
    protected void onDataArray(String tag, JSONArray jsonArray) {
        // Answers under any other tag are ignored here.
        if ("kxly_shop_report_data_detail".equals(tag)) {
            Type type = new TypeToken<List<BrandModel>>() {
            }.getType();
            List<BrandModel> models = new Gson().fromJson(jsonArray.toString(), type);
            // Rows are shown in reverse server order; a response of A, B, C is displayed as C, B,
            // A.
            Collections.reverse(models);
            adapter.addBrands(models);
        }
    }
}
