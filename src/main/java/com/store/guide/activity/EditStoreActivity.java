/*
 * Lets the user view and edit a store's contact name, mobile number, location and remark. On start
 * it reads the StoreModel passed in the intent and requests its saved remark. The reply, tagged
 * "kxyl_shop_remark_get", arrives in onDataObject and prefills the form; it also fills the
 * location field when all four region names are present. Tapping the location opens
 * ProvinceActivity for a result with request code 2, which replaces the location. Submitting trims
 * the inputs, validates them and sends an update request, and the update's success callback shows
 * a toast and closes the screen.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.ShopRemarkAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.model.AreaModel;
import com.store.guide.model.CityModel;
import com.store.guide.model.LocationModel;
import com.store.guide.model.ProvinceModel;
import com.store.guide.model.StoreModel;
import com.store.guide.model.StoreRemarkModel;
import com.store.guide.model.VillageModel;

import org.json.JSONObject;

public class EditStoreActivity extends BaseActivity {

    @BindView(R.id.tv_store_number)
    TextView tvStoreNumber;

    @BindView(R.id.et_contact)
    EditText etContact;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * The selected region, set either by the picker result or by a saved remark that names all
     * four levels. submitEdit reads its province, city and area, so checkInput requires it to be
     * non-null before anything is sent.
     */
    private LocationModel location;

    /**
     * Set only in loadStoreRemark; submitEdit reads its id, so the screen relies on the intent
     * carrying "store_model".
     */
    private StoreModel storeModel;

    /**
     * contact, mobile and remark are snapshots of the trimmed inputs, taken in submitEdit so that
     * checkInput can test them.
     */
    private String contact;

    private String mobile;

    private String remark;

    @Override
    protected void initData() {
        loadStoreRemark();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_store;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_edit_store;
    }

    private void loadStoreRemark() {
        Intent intent = getIntent();
        storeModel = (StoreModel) intent.getSerializableExtra("store_model");
        // Without a store model in the intent no request is sent and the form stays empty.
        if (storeModel != null) {
            ShopRemarkAction shopRemarkAction = new ShopRemarkAction(this,
                    "kxyl_shop_remark_get");
            // Both account ids come from the logged-in account held by App, and the store id comes
            // from the model passed in the intent.
            shopRemarkAction.addParam("managerid", String.valueOf(App.getAccountModel().getManagerId()));
            shopRemarkAction.addParam("clerkid", String.valueOf(App.getAccountModel().getClerkId()));
            shopRemarkAction.addParam("shopid", String.valueOf(storeModel.getStoreId()));
            shopRemarkAction.fetch();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches selectAddress; results for other codes, or cancelled picks, leave
        // the location unchanged.
        if (resultCode == RESULT_OK && requestCode == 2) {
            location = (LocationModel) data.getSerializableExtra("location_model");
            showLocation(location);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_location)
    public void selectAddress() {
        Intent intent = new Intent(this, ProvinceActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * Joins the present region names with one space after each of province, city and area,
     * skipping null parts; for example, a province A and a city B with no area or village give "A
     * B " with a trailing space. A null location leaves the current text as it is.
     */
    private void showLocation(LocationModel location) {
        if (location != null) {
            ProvinceModel provinceModel = location.getProvince();
            CityModel cityModel = location.getCity();
            AreaModel areaModel = location.getArea();
            VillageModel villageModel = location.getVillage();
            StringBuilder builder = new StringBuilder();
            if (provinceModel != null) {
                builder.append(provinceModel.getProvName());
                builder.append(" ");
            }
            if (cityModel != null) {
                builder.append(cityModel.getCityName());
                builder.append(" ");
            }
            if (areaModel != null) {
                builder.append(areaModel.getAreaName());
                builder.append(" ");
            }
            if (villageModel != null) {
                builder.append(villageModel.getVillageName());
            }
            tvLocation.setText(builder.toString());
        }
    }

    @OnClick(R.id.tv_submit_edit)
    public void submitEdit() {
        // Trimming means input made only of spaces counts as empty in checkInput.
        contact = etContact.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        remark = etRemark.getText().toString().trim();
        // Only the first failing check is reported, so the fields are validated in a fixed order:
        // contact, mobile, location, remark.
        if (checkInput()) {
            ShopRemarkAction shopRemarkAction = new ShopRemarkAction(this,
                    "kxyl_shop_remark_update");
            shopRemarkAction.addParam("managerid", String.valueOf(App.getAccountModel().getManagerId()));
            shopRemarkAction.addParam("clerkid", String.valueOf(App.getAccountModel().getClerkId()));
            shopRemarkAction.addParam("shopid", String.valueOf(storeModel.getStoreId()));
            shopRemarkAction.addParam("linkerName", contact);
            shopRemarkAction.addParam("mobile", mobile);
            // Province, city and area are read without null checks, unlike the village below.
            shopRemarkAction.addParam("shop_provName", location.getProvince().getProvName());
            shopRemarkAction.addParam("shop_provId", location.getProvince().getProvId());
            shopRemarkAction.addParam("shop_cityName", location.getCity().getCityName());
            shopRemarkAction.addParam("shop_cityId", location.getCity().getCityId());
            shopRemarkAction.addParam("shop_areaName", location.getArea().getAreaName());
            shopRemarkAction.addParam("shop_areaId", location.getArea().getAreaId());
            // The village is optional: without one, both village parameters are sent as empty
            // strings.
            String villageName = location.getVillage() == null ? "" : location.getVillage()
                    .getVillageName();
            String villageId = location.getVillage() == null ? "" : String.valueOf(location
                    .getVillage().getVillageId());
            shopRemarkAction.addParam("shop_villageName", villageName);
            shopRemarkAction.addParam("shop_villageId", villageId);
            shopRemarkAction.addParam("remark", remark);
            // The reply is handled under the update tag in shouldToastOnSuccess.
            shopRemarkAction.execute();
        }
    }

    /**
     * Shows the toast for the first missing value and returns false; it returns true only when
     * contact, mobile, location and remark are all set.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(contact)) {
            showToast(R.string.txt_toast_receiver_is_null);
            return false;
        }
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.txt_toast_mobile_is_null);
            return false;
        }
        if (location == null) {
            showToast(R.string.txt_toast_location_is_null);
            return false;
        }
        if (TextUtils.isEmpty(remark)) {
            showToast(R.string.txt_toast_remark_is_null);
            return false;
        }
        return true;
    }

    @Override
    protected void onDataObject(String tag, JSONObject data) {
        // Only the get reply is parsed here; the update reply goes through shouldToastOnSuccess
        // instead.
        if ("kxyl_shop_remark_get".equals(tag)) {
            Gson gson = new Gson();
            StoreRemarkModel storeRemarkModel = gson.fromJson(data.toString(), StoreRemarkModel.class);
            fillStoreRemark(storeRemarkModel);
        }
    }

    private void fillStoreRemark(StoreRemarkModel storeRemarkModel) {
        // A null parsed model leaves the whole form untouched.
        if (storeRemarkModel == null) return;
        tvStoreNumber.setText(storeRemarkModel.getStoreNumber());
        StoreRemarkModel.StoreRemark storeRemark = storeRemarkModel.getStoreRemark();
        if (storeRemark != null) {
            etContact.setText(storeRemark.getContact());
            // Puts the cursor at the end of the prefilled contact so that typing continues after
            // it.
            etContact.setSelection(etContact.getText().toString().length());
            etMobile.setText(storeRemark.getMobile());
            // The location text is formatted from the four saved names even when some of them are
            // empty, but the location model itself is only rebuilt below.
            tvLocation.setText(getString(R.string.txt_address_placeholder,
                    storeRemark.getProvinceName(), storeRemark.getCityName(),
                    storeRemark.getAreaName(), storeRemark.getVillageName()));
            etRemark.setText(storeRemark.getRemark());
            // The location is rebuilt only when all four names are non-empty; otherwise it stays
            // as it was (null unless the user already picked one), and submitting then needs a
            // pick from the location screen.
            if (!TextUtils.isEmpty(storeRemark.getProvinceName()) && !TextUtils.isEmpty(storeRemark.getCityName())
                    && !TextUtils.isEmpty(storeRemark.getAreaName()) && !TextUtils.isEmpty(storeRemark.getVillageName())) {
                location = new LocationModel();
                ProvinceModel provinceModel = new ProvinceModel();
                // Province, city and area ids are stored as strings; the village id is passed
                // through as returned by getVillageId.
                provinceModel.setProvId(String.valueOf(storeRemark.getProvinceId()));
                provinceModel.setProvName(storeRemark.getProvinceName());
                CityModel cityModel = new CityModel();
                cityModel.setCityId(String.valueOf(storeRemark.getCityId()));
                cityModel.setCityName(storeRemark.getCityName());
                AreaModel areaModel = new AreaModel();
                areaModel.setAreaId(String.valueOf(storeRemark.getAreaId()));
                areaModel.setAreaName(storeRemark.getAreaName());
                VillageModel villageModel = new VillageModel();
                villageModel.setVillageId(storeRemark.getVillageId());
                villageModel.setVillageName(storeRemark.getVillageName());
                location.setProvince(provinceModel);
                location.setCity(cityModel);
                location.setArea(areaModel);
                location.setVillage(villageModel);
            }
        }
    }

    @Override
    protected boolean shouldToastOnSuccess(String tag, JSONObject data) {
        if ("kxyl_shop_remark_update".equals(tag)) {
            showToast(R.string.txt_toast_remark_success);
            finish();
        }
        return false;
    }

}
