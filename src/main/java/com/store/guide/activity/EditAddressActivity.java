/*
 * Lets the user fill in a delivery address, either new or prefilled from a passed AddressModel,
 * and returns it to the calling activity. initData reads the optional model and the isJdGift flag
 * from the intent and fills the form. Tapping the location label opens ProvinceActivity with
 * request code 2, and the picked LocationModel replaces the shared `location` field. Saving trims
 * the three text fields, validateInput checks them in a fixed order, and returnAddress copies
 * everything into the model and finishes with RESULT_OK.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.model.AddressModel;
import com.store.guide.model.AreaModel;
import com.store.guide.model.CityModel;
import com.store.guide.model.LocationModel;
import com.store.guide.model.ProvinceModel;
import com.store.guide.model.VillageModel;
import com.store.guide.util.SpecialCharFilter;

public class EditAddressActivity extends BaseActivity{
    /**
     * saveAddress sets these three trimmed values just before validation, and returnAddress reads
     * them from there.
     */
    private String receiverName;
    private String addressDetail;
    private String mobile;
    /**
     * Null until an address is passed in or the picker returns a result. validateInput refuses to
     * save while it is null.
     */
    private LocationModel location;

    @BindView(R.id.et_store_receiver)
    EditText etEditReceiver;
    @BindView(R.id.et_mobile)
    EditText etEditMobile;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_address)
    EditText etEditAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    /**
     * Forwarded to the picker as "is_jd_address" and written to the result through setJdAddress.
     */
    private boolean isJdGift = false;
    /**
     * returnAddress updates and returns this same object. It creates a new one only when no model
     * came in.
     */
    private AddressModel address;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_edit_address;
    }

    @Override
    protected void initData() {
        initForm();
    }

    private void initForm(){
        // The incoming model uses the same "address_model" key that the result is sent back under.
        address = (AddressModel) getIntent().getSerializableExtra("address_model");
        isJdGift = getIntent().getBooleanExtra("is_jd_gift", false);
        // Caps the receiver name at 20 characters and adds SpecialCharFilter. The filters are set
        // before the stored name is written into the field.
        etEditReceiver.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new SpecialCharFilter()});
        if (address != null){
            etEditReceiver.setText(address.getUserName());
            // Puts the cursor after the prefilled name so typing continues at the end.
            etEditReceiver.setSelection(address.getUserName().length());
            // The placeholder string takes four arguments in this order: province, city, area and
            // village names.
            tvLocation.setText(getResources().getString(R.string.txt_address_placeholder, address.getProvince(), address.getCity(), address.getArea(), address.getVillage()));
            etEditAddress.setText(address.getAddress());
            etEditMobile.setText(address.getMobile());
            cbDefault.setChecked(address.isDefault());
            // Rebuilds a LocationModel from the stored ids and names, so saving without reopening
            // the picker still has a location. Int ids become strings here and are parsed back to
            // ints in returnAddress.
            location = new LocationModel();
            ProvinceModel province = new ProvinceModel();
            province.setProvId(address.getProvinceId() + "");
            province.setProvName(address.getProvince());
            CityModel city = new CityModel();
            city.setCityId(address.getCityId() + "");
            city.setCityName(address.getCity());
            AreaModel area = new AreaModel();
            area.setAreaId(address.getAreaId() + "");
            area.setAreaName(address.getArea());
            VillageModel village = new VillageModel();
            village.setVillageId(address.getVillageId());
            village.setVillageName(address.getVillage());
            location.setProvince(province);
            location.setCity(city);
            location.setArea(area);
            location.setVillage(village);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 matches the request sent from setLocation. A cancelled picker leaves the previous
        // location and label unchanged.
        if(resultCode == RESULT_OK && requestCode == 2){
            location = (LocationModel) data.getSerializableExtra("location_model");
            showLocation(location);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Joins the non-null levels with a space after each of the first three. For example, province
     * "A" and city "B" with no area or village gives "A B ", with a trailing space.
     */
    private void showLocation(LocationModel location){
        ProvinceModel province = location.getProvince();
        CityModel city = location.getCity();
        AreaModel area = location.getArea();
        VillageModel village = location.getVillage();
        StringBuilder builder = new StringBuilder();
        if(province != null){
            builder.append(province.getProvName()).append(" ");
        }
        if(city != null){
            builder.append(city.getCityName()).append(" ");
        }
        if(area != null){
            builder.append(area.getAreaName()).append(" ");
        }
        if(village != null){
            builder.append(village.getVillageName());
        }
        tvLocation.setText(builder.toString());
    }

    @OnClick(R.id.tv_location)
    public void setLocation(){
        Intent locationIntent = new Intent(this, ProvinceActivity.class);
        // The picker receives isJdGift under the key "is_jd_address", not "is_jd_gift".
        locationIntent.putExtra("is_jd_address", isJdGift);
        startActivityForResult(locationIntent, 2);
    }

    /**
     * Province is required: its id is parsed directly. A missing city, area or village is stored
     * as id 0 with an empty name. The string ids go through Integer.parseInt, so a non-numeric id
     * throws NumberFormatException. The village id is copied without conversion.
     */
    private void returnAddress(){
        if(address == null){
            address = new AddressModel();
        }
        address.setUserName(receiverName);
        address.setMobile(mobile);
        address.setProvinceId(Integer.parseInt(location.getProvince().getProvId()));
        address.setProvince(location.getProvince().getProvName());
        address.setCityId(location.getCity() == null ? 0 : Integer.parseInt(location.getCity().getCityId()));
        address.setCity(location.getCity() == null ? "" : location.getCity().getCityName());
        address.setAreaId(location.getArea() == null ? 0 : Integer.parseInt(location.getArea().getAreaId()));
        address.setArea(location.getArea() == null ? "" : location.getArea().getAreaName());
        address.setVillageId(location.getVillage() == null ? 0 : location.getVillage().getVillageId());
        address.setVillage(location.getVillage() == null ? "" : location.getVillage().getVillageName());
        address.setAddress(addressDetail);
        address.setJdAddress(isJdGift);
        // The default flag is stored as 1 for checked and 0 for unchecked.
        address.setIsDefault(cbDefault.isChecked() ? 1 : 0);
        Intent intent = new Intent();
        intent.putExtra("address_model", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tv_submit_edit)
    public void saveAddress(){
        // Trimming makes whitespace-only input count as empty in validateInput.
        receiverName = etEditReceiver.getText().toString().trim();
        addressDetail = etEditAddress.getText().toString().trim();
        mobile = etEditMobile.getText().toString().trim();
        if(validateInput()){
            returnAddress();
        }
    }

    /**
     * Checks run in this order: receiver, location, detail, mobile. Only the first failure shows a
     * toast. Mobile is checked only for being non-empty.
     */
    private boolean validateInput(){
        if(TextUtils.isEmpty(receiverName)){
            showToast(R.string.txt_toast_receiver_is_null);
            return false;
        }
        if(location == null){
            showToast(R.string.txt_toast_location_is_null);
            return false;
        }
        if(TextUtils.isEmpty(addressDetail)){
            showToast(R.string.txt_toast_address_is_null);
            return false;
        }
        if(TextUtils.isEmpty(mobile)){
            showToast(R.string.txt_toast_mobile_is_null);
            return false;
        }
        return true;
    }
}
