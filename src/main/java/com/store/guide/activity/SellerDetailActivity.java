/*
 * Shows one store's per-seller monthly figures. The store comes from "store_model", which is read
 * once for the title and again in initData for its id. That id is sent together with the account's
 * manager and clerk ids. The reply array is parsed into SellerDetailModel items and handed to the
 * adapter.
 */
package com.store.guide.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.SellerDetailAdapter;
import com.store.guide.model.SellerDetailModel;
import com.store.guide.model.StoreModel;
import com.store.guide.request.ShopReportDetailAction;

import org.json.JSONArray;

import java.util.List;

/**
 * The sellers of one store ("store_model") month by month (kxly_shop_report_detail); a seller
 * opens that seller's activity.
 */
public class SellerDetailActivity extends BaseActivity {
    private SellerDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seller_detail;
    }

    @Override
    protected String getTitleText() {
        return ((StoreModel) getIntent().getSerializableExtra("store_model")).getStoreName();
    }

    @Override
    protected void initData() {
        RecyclerView list = findViewById(R.id.recycler_view);
        adapter = new SellerDetailAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        StoreModel store = (StoreModel) getIntent().getSerializableExtra("store_model");
        ShopReportDetailAction action = new ShopReportDetailAction(this, "kxly_shop_report_detail");
        action.addParam("shopid", String.valueOf(store.getStoreId()));
        // Both account ids are sent as text on every request, whichever role is logged in.
        action.addParam("managerid", String.valueOf(App.getAccountModel().getManagerId()));
        action.addParam("clerkid", String.valueOf(App.getAccountModel().getClerkId()));
        action.execute();
    }

    @Override
    protected void onDataArray(String tag, JSONArray data) {
        List<SellerDetailModel> months = new Gson().fromJson(data.toString(), new TypeToken<List<SellerDetailModel>>() {
        }.getType());
        // The tag is ignored and nothing is cleared first; every array reply goes straight to
        // addDetails.
        adapter.addDetails(months);
    }
}
