/*
 * Lists the villages of one area and returns the user's pick to the caller. The area comes from
 * the intent, and a JD flag chooses which village list is requested; the reply fills the adapter.
 * Tapping a row finishes with RESULT_OK and a LocationModel holding the area and the chosen
 * village. A request error does the same with a null village.
 */
package com.store.guide.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.R;
import com.store.guide.request.VillageAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.VillageAdapter;
import com.store.guide.model.AreaModel;
import com.store.guide.model.LocationModel;
import com.store.guide.model.VillageModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VillageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listview_village)
    ListView lvVillage;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    private AreaModel area;
    private VillageAdapter villageAdapter;

    @Override
    public void initData() {
        setupListView();

        loadVillages();
    }

    private void setupListView() {
        villageAdapter = new VillageAdapter(this);
        lvVillage.setAdapter(villageAdapter);
        lvVillage.setOnItemClickListener(this);
    }

    private void loadVillages() {
        // The area is kept in a field so that returnResult can send it back together with the
        // village.
        area = (AreaModel) getIntent().getSerializableExtra("area_model");

        boolean isJdAddress = getIntent().getBooleanExtra("is_jd_address", false);
        // Only the tag differs between the JD and native lists; the area id parameter is the same
        // for both.
        String tag = isJdAddress ? "pca_jd_villages" : "pca_villages";
        VillageAction villageAction = new VillageAction(this, tag);
        villageAction.addParam("areaId", "" + area.getAreaId());
        villageAction.fetch();
    }

    @Override
    public void onDataArray(String tag, JSONArray response) {
        // No tag check is made, because the one request sent here always asks for a village list.
        loadingLayout.setVisibility(View.GONE);

        Type type = new TypeToken<List<VillageModel>>() {
        }.getType();
        List<VillageModel> list = new Gson().fromJson(response.toString(), type);

        villageAdapter.setData(list);
    }

    @Override
    public boolean shouldToastOnError(String tag, JSONObject response) {
        // On error the caller still gets RESULT_OK, with the area and a null village. The screen
        // closes, and false is returned to the base class.
        returnResult(null);
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's data, which is the list set in onDataArray.
        VillageModel village = villageAdapter.getData().get(position);
        returnResult(village);
    }

    private void returnResult(VillageModel village) {
        LocationModel locationModel = new LocationModel();
        locationModel.setArea(area);
        locationModel.setVillage(village);

        Intent intent = new Intent();
        intent.putExtra("location_model", locationModel);

        // RESULT_OK is set even when village is null, so the caller has to check the village
        // itself.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_village;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_village;
    }
}
