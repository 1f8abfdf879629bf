/*
 * Shows stores in a RecyclerView. The list comes from the "store_list" extra or, when none was
 * passed, is fetched for the current manager. Whichever list the screen ends with goes back to the
 * caller under the same extra with RESULT_OK when the screen finishes. A caller can therefore pass
 * it in again next time and skip the request.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.RelateStoreAdapter;
import com.store.guide.model.StoreModel;
import com.store.guide.request.ClerkShopListAction;
import com.store.guide.widget.DividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RelateStoreActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RelateStoreAdapter adapter;
    private ArrayList<StoreModel> storeList;

    @Override
    protected void initData() {
        // Unchecked cast; the value is null when the extra is absent, which makes initRecyclerView
        // request the list instead.
        storeList = (ArrayList<StoreModel>) getIntent().getSerializableExtra("store_list");
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relate_store;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_relate_store;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new RelateStoreAdapter(this);
        recyclerView.setAdapter(adapter);
        if (storeList != null) {
            adapter.addStores(storeList);

        } else {
            requestStoreList();
        }
    }

    private void requestStoreList() {
        ClerkShopListAction action = new ClerkShopListAction(this, "kxyl_clerk_shop_list");
        action.addParam("manageId", String.valueOf(App.getAccountModel().getManagerId()));
        action.addParam("clerkId", "0");
        action.fetch();
    }

    @Override
    protected void onDataArray(String action, JSONArray array) {
        if ("kxyl_clerk_shop_list".equals(action)) {
            Type type = new TypeToken<List<StoreModel>>() {
            }.getType();
            // The fetched list replaces storeList so finish returns it, and it is checked for null
            // before it reaches the adapter.
            storeList = new Gson().fromJson(array.toString(), type);
            if (storeList != null) {
                adapter.addStores(storeList);
            }
        }
    }

    @Override
    public void finish() {
        // Every exit, including back, reports RESULT_OK; storeList can still be null if nothing
        // was passed in and no reply has arrived.
        Intent intent = new Intent();
        intent.putExtra("store_list", storeList);
        setResult(RESULT_OK, intent);

        super.finish();
    }
}
