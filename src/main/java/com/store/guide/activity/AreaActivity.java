/*
 * Shows the areas of the city passed in as city_model, and when the user picks one, passes the
 * choice on to VillageActivity. The location VillageActivity returns gets this screen's city
 * attached and is handed back to whoever opened this screen. The is_jd_address flag chooses
 * between two area sources and is passed on to the next screen.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.R;
import com.store.guide.request.AreaAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.AreaAdapter;
import com.store.guide.model.AreaModel;
import com.store.guide.model.CityModel;
import com.store.guide.model.LocationModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class AreaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listview_area)
    ListView lvArea;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    private AreaAdapter areaAdapter;
    private CityModel cityModel;
    /**
     * Read from the intent in loadAreas; false when the extra is missing.
     */
    private boolean isJdAddress = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_area;
    }

    @Override
    public void initData() {
        setupListView();
        loadAreas();
    }

    private void setupListView() {
        areaAdapter = new AreaAdapter(this);
        lvArea.setAdapter(areaAdapter);
        lvArea.setOnItemClickListener(this);
    }

    private void loadAreas() {
        cityModel = (CityModel) getIntent().getSerializableExtra("city_model");
        isJdAddress = getIntent().getBooleanExtra("is_jd_address", false);
        AreaAction areaAction;
        if (isJdAddress) {
            areaAction = new AreaAction(this, "pca_jd_areas");
        } else {
            areaAction = new AreaAction(this, "pca_areas");
        }
        // The city id from the intent's city_model is the only parameter. The request path decides
        // which of the two area lists is fetched.
        areaAction.addParam("cityId", String.valueOf(cityModel.getCityId()));
        areaAction.fetch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply from VillageActivity (request code 5) is handled. The city is set
        // on the returned location, which is passed up before this screen closes.
        if (resultCode == RESULT_OK && requestCode == 5) {
            LocationModel locationModel = (LocationModel) data.getSerializableExtra("location_model");
            locationModel.setCity(cityModel);
            Intent intent = new Intent();
            intent.putExtra("location_model", locationModel);
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDataArray(String requestKey, JSONArray jsonArray) {
        // Every array response hides the loading view and replaces the list. The request key is
        // not checked, since loadAreas sends the only request made here.
        loadingLayout.setVisibility(View.GONE);
        Type listType = new TypeToken<List<AreaModel>>() {
        }.getType();
        List<AreaModel> areaModels = new Gson().fromJson(jsonArray.toString(), listType);
        areaAdapter.setData(areaModels);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AreaModel areaModel = areaAdapter.getData().get(position);
        // A null row is skipped. Otherwise the chosen area and the flag go to VillageActivity
        // under request code 5.
        if (areaModel != null) {
            Intent intent = new Intent(this, VillageActivity.class);
            intent.putExtra("area_model", areaModel);
            intent.putExtra("is_jd_address", isJdAddress);
            startActivityForResult(intent, 5);
        }
    }
}
