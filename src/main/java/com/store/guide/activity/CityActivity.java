/*
 * Lists the cities of a province and passes the chosen city on to AreaActivity, then returns the
 * completed location to its caller. The province and the isJdAddress flag come from the intent.
 * The flag picks which city API is called and is forwarded to the next screen. The city response
 * fills the adapter, and an item click opens the area screen with request code 4. Its result gets
 * the province set on it before this activity finishes and returns it.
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
import com.store.guide.request.CityAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.CityAdapter;
import com.store.guide.model.CityModel;
import com.store.guide.model.LocationModel;
import com.store.guide.model.ProvinceModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class CityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listview_city)
    ListView lvCity;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    private CityAdapter cityAdapter;
    private ProvinceModel provinceModel;
    /**
     * Read from the intent in loadCities; false when the extra is absent.
     */
    private boolean isJdAddress = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_city;
    }

    @Override
    public void initData() {
        setupListView();
        loadCities();
    }

    private void setupListView() {
        cityAdapter = new CityAdapter(this);
        lvCity.setAdapter(cityAdapter);
        lvCity.setOnItemClickListener(this);
    }

    private void loadCities() {
        provinceModel = (ProvinceModel) getIntent().getSerializableExtra("province_model");
        isJdAddress = getIntent().getBooleanExtra("is_jd_address", false);
        // With no province no request is sent, so the loading layout stays visible.
        if(provinceModel != null) {
            CityAction cityAction = isJdAddress ? new CityAction(this, "pca_jd_citys") : new CityAction(this, "pca_citys");
            cityAction.addParam("provId", provinceModel.getProvId() + "");
            cityAction.send();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 4 is the request code onItemClick uses for the area screen. Other codes and non-OK
            // results only reach the base class.
            if (requestCode == 4) {
                LocationModel location = (LocationModel) data.getSerializableExtra("location_model");
                // The location from the area screen gets the province this screen was opened with,
                // then goes back to whoever started this activity.
                location.setProvince(provinceModel);
                //完善后的地址
                Intent intent = new Intent();
                intent.putExtra("location_model", location);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDataArray(String apiName, JSONArray jsonArray) {
        // Loading is hidden on any array response, before parsing.
        loadingLayout.setVisibility(View.GONE);
        Type type = new TypeToken<List<CityModel>>() {}.getType();
        List<CityModel> cityModels = new Gson().fromJson(jsonArray.toString(), type);
        cityAdapter.setData(cityModels);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the adapter's list directly, and a null entry is ignored.
        CityModel cityModel = cityAdapter.getData().get(position);
        if (cityModel != null) {
            Intent intent = new Intent(this, AreaActivity.class);
            intent.putExtra("province_model", provinceModel);
            intent.putExtra("city_model", cityModel);
            intent.putExtra("is_jd_address", isJdAddress);
            startActivityForResult(intent, 4);
        }
    }

}
