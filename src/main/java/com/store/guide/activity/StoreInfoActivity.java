/*
 * Loads the current seller's shop record when the screen starts and lets the seller correct the
 * region and street address before sending them back. initData registers the two clickable views
 * and starts the fetch. The reply arrives in onDataObject, which fills the labels and builds
 * location. A tap on the region opens ProvinceActivity, and a picked model replaces location in
 * onActivityResult. The submit tap runs save, which checks both fields before posting. location is
 * the state these steps share, so save refuses to send until the reply or the picker has set it.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.model.LocationModel;
import com.store.guide.model.SellerModel;
import com.store.guide.request.ShopEditAction;
import com.store.guide.request.ShopUserInfoAction;

import org.json.JSONObject;

/**
 * The seller's shop, from kxyl_shopuer_info: its name and number, and its region and street
 * address, which the seller can change and send with kxyl_shoper_edit. A saved change returns
 * RESULT_OK.
 */
public class StoreInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until the shop reply or the picker sets it; save checks it before use.
     */
    private LocationModel location;
    private TextView tvLocation;
    private EditText etAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_info;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_store_info;
    }

    @Override
    protected void initData() {
        tvLocation = findViewById(R.id.tv_location);
        etAddress = findViewById(R.id.et_address);
        tvLocation.setOnClickListener(this);
        // onClick does not test for this id: every click other than the region row goes to save.
        findViewById(R.id.tv_submit_edit).setOnClickListener(this);
        // The seller id from the app-wide account model selects which shop record comes back.
        ShopUserInfoAction action = new ShopUserInfoAction(this, "kxyl_shopuer_info");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.fetch();
    }

    @Override
    protected void onDataObject(String tag, JSONObject data) {
        // Gson maps the reply's JSON fields onto SellerModel by name.
        SellerModel seller = new Gson().fromJson(data.toString(), SellerModel.class);
        ((TextView) findViewById(R.id.tv_shop_name)).setText(seller.getShopName());
        ((TextView) findViewById(R.id.tv_shop_number)).setText(getString(R.string.txt_shop_number, seller.getShopNumber()));
        // A fresh model from the four region parts of the reply, so an unchanged save sends back
        // the region the server holds.
        location = new LocationModel();
        location.setProvince(seller.getShopProvince());
        location.setCity(seller.getShopCity());
        location.setArea(seller.getShopArea());
        location.setVillage(seller.getShopVillage());
        tvLocation.setText(location.getLocationString());
        etAddress.setText(seller.getShopAddress());
    }

    @Override
    public void onClick(View view) {
        // Only the region row and the submit button use this listener, so the else branch is the
        // submit button.
        if (view.getId() == R.id.tv_location) {
            // Request code 2 must match the check in onActivityResult, or the picked region is
            // dropped.
            startActivityForResult(new Intent(this, ProvinceActivity.class), 2);
        } else {
            save();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives no RESULT_OK, so the earlier location and label stay as they
        // were.
        if (resultCode == RESULT_OK && requestCode == 2) {
            location = (LocationModel) data.getSerializableExtra("location_model");
            tvLocation.setText(location.getLocationString());
        }
    }

    private void save() {
        String address = etAddress.getText().toString().trim();
        // Only the province is required; a missing city, area or village is sent as id "0" with an
        // empty name.
        if (location == null || location.getProvince() == null) {
            showToast(R.string.txt_toast_location_is_null);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast(R.string.txt_toast_address_is_null);
            return;
        }
        ShopEditAction action = new ShopEditAction(this, "kxyl_shoper_edit");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("shop_provId", location.getProvince().getProvId());
        action.addParam("shop_provName", location.getProvince().getProvName());
        // Example: a region picked down to the province only sends shop_cityId "0" and
        // shop_cityName "", and the same for area and village.
        action.addParam("shop_cityId", location.getCity() == null ? "0" : location.getCity().getCityId());
        action.addParam("shop_cityName", location.getCity() == null ? "" : location.getCity().getCityName());
        action.addParam("shop_areaId", location.getArea() == null ? "0" : location.getArea().getAreaId());
        action.addParam("shop_areaName", location.getArea() == null ? "" : location.getArea().getAreaName());
        // The village id goes through String.valueOf, while the other ids are passed as their
        // getters return them.
        action.addParam("shop_villageId", location.getVillage() == null ? "0" : String.valueOf(location.getVillage().getVillageId()));
        action.addParam("shop_villageName", location.getVillage() == null ? "" : location.getVillage().getVillageName());
        // The trimmed text is sent, so leading and trailing spaces never reach the server.
        action.addParam("shop_addressDetial", address);
        action.fetch();
    }

    /**
     * The edit answers without data: its message is shown and the screen closes.
     */
    @Override
    protected boolean shouldToastOnSuccess(String tag, JSONObject object) {
        // Only the edit's success closes the screen; the shop fetch leaves it open.
        if ("kxyl_shoper_edit".equals(tag)) {
            setResult(RESULT_OK);
            finish();
        }
        // True for every tag, so the success message is shown for both requests.
        return true;
    }
}
