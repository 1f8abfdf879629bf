/*
 * Lists provinces and passes a location picked further down the chain back to its own caller. On
 * start it reads the is_jd_address flag, which chooses between two province requests, and the
 * reply fills the adapter. Tapping a province opens the city screen for a result, passing the same
 * flag. When that screen returns OK, the location model is copied into this screen's result and
 * the screen closes.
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
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.ProvinceAdapter;
import com.store.guide.model.LocationModel;
import com.store.guide.model.ProvinceModel;
import com.store.guide.request.ProvinceAction;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

/**
 * 省份列表
 */
public class ProvinceActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listview_province)
    ListView lvProvince;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    private ProvinceAdapter adapter;
    private ProvinceAction locationRequest;
    /**
     * Read from the intent in loadProvinces and forwarded to the city screen, so the whole chain
     * uses the same address source.
     */
    private boolean isJdAddress = false;//是否为京东地址流程

    @Override
    protected int getTitleResId() {
        return R.string.title_province;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_province;
    }

    @Override
    public void initData() {
        setupListView();
        loadProvinces();
    }

    private void setupListView() {
        adapter = new ProvinceAdapter(this);
        lvProvince.setAdapter(adapter);
        lvProvince.setOnItemClickListener(this);
    }

    private void loadProvinces() {
        isJdAddress = getIntent().getBooleanExtra("is_jd_address", false);
        if (isJdAddress) {
            locationRequest = new ProvinceAction(this, "pca_jd_provinces");
        } else {
            locationRequest = new ProvinceAction(this, "pca_provinces");
        }
        locationRequest.fetch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 3 matches the code used when the city screen is started in
                // onItemClick. Other codes and cancelled results fall through without closing this
                // screen.
                case 3:
                    LocationModel location = (LocationModel) data.getSerializableExtra("location_model");
                    Intent intent = new Intent();
                    intent.putExtra("location_model", location);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDataArray(String tag, JSONArray json) {
        // The tag is not checked, so any array reply is parsed as provinces and added to the list.
        loadingLayout.setVisibility(View.GONE);
        Type type = new TypeToken<List<ProvinceModel>>() {
        }.getType();
        List<ProvinceModel> provinces = new Gson().fromJson(json.toString(), type);
        adapter.addProvinces(provinces);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's position indexes the adapter's province list directly. A null entry
        // opens nothing.
        ProvinceModel provinceModel = adapter.getProvinces().get(position);
        if (provinceModel != null) {
            Intent intent = new Intent(this, CityActivity.class);
            intent.putExtra("province_model", provinceModel);
            intent.putExtra("is_jd_address", isJdAddress);
            startActivityForResult(intent,3);
        }
    }
}
