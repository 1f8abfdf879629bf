/*
 * Lists the clerks under the current manager and reloads the list after the edit screen returns
 * with success. initData sets up the RecyclerView and its adapter, then requests the list with the
 * manager id from App's account. The JSON array reply arrives in onDataArray, where Gson turns it
 * into ClerkModel items for the adapter. EditClerkActivity is opened with request code 15, which
 * onActivityResult checks before reloading.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.ClerkAdapter;
import com.store.guide.model.ClerkModel;
import com.store.guide.request.ClerkAction;
import com.store.guide.widget.DividerItemDecoration;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class ManageClerkActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ClerkAdapter clerkAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_clerk;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_manager_clerk;
    }

    @Override
    protected void initData() {
        initRecyclerView();
        loadClerks();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload needs both RESULT_OK and request code 15; a cancelled edit leaves the list
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 15) {
            loadClerks();
        }
    }

    /**
     * Must run before loadClerks, because the list response is written into clerkAdapter.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1));
        clerkAdapter = new ClerkAdapter(this);
        recyclerView.setAdapter(clerkAdapter);
    }

    private void loadClerks() {
        ClerkAction action = new ClerkAction(this, "kxyl_clerk_list");
        // Reads the manager id straight from App's account, so an account must be stored by the
        // time this runs.
        action.addParam("manageId", String.valueOf(App.getAccountModel().getManagerId()));
        action.execute();
    }

    @OnClick(R.id.tv_edit_clerk)
    public void editClerk() {
        Intent intent = new Intent(this, EditClerkActivity.class);
        startActivityForResult(intent, 15);
    }

    @Override
    protected void onDataArray(String action, JSONArray response) {
        if ("kxyl_clerk_list".equals(action)) {
            // The anonymous TypeToken subclass keeps the generic List<ClerkModel> type, so Gson
            // builds ClerkModel items rather than untyped maps.
            Type type = new TypeToken<List<ClerkModel>>() {
            }.getType();
            List<ClerkModel> clerks = new Gson().fromJson(response.toString(), type);
            // Each reply passes the whole parsed list to setData.
            clerkAdapter.setData(clerks);
        }
    }

}
