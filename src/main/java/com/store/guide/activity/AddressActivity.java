/*
 * Lists the signed-in seller's delivery addresses and lets the user add, edit, delete, mark as
 * default or pick one. Every change goes out as an AddressAction keyed by a call path. The results
 * come back later in onDataArray, onDataObject or shouldToastOnSuccess, which match on that same
 * path to update the adapter. Those callbacks get only the path and the JSON, so the address being
 * acted on is stored in selectedAddress before each request and read back when the response
 * arrives. Adding and editing first pass through EditAddressActivity, and the model it returns is
 * then sent to the server.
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
import com.store.guide.request.AddressAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.AddressAdapter;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.AddressModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressActivity extends BaseActivity {

    /**
     * Action codes for showConfirmDialog; each one picks both the dialog message and what the
     * positive button does.
     */
    private static final int ACTION_SET_DEFAULT = 0;
    private static final int ACTION_DELETE = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private AddressAdapter addressAdapter;
    /**
     * Address used by the latest add, edit, default or delete request. The response handlers read
     * it because they receive only the call path and JSON.
     */
    private AddressModel selectedAddress;
    /**
     * Copied from the launching intent's is_jd_gift extra in loadAddressList, and false until that
     * first load runs. It is sent as the isjd parameter on every request and passed to
     * EditAddressActivity.
     */
    private boolean isJdGift;

    /**
     * Connects row actions in AddressAdapter to this screen. Set-default and delete first show a
     * confirmation dialog, edit opens the editor with request code 8, and select closes the screen
     * with a result.
     */
    private AddressAdapter.ActionListener adapterListener = new AddressAdapter.ActionListener() {

        @Override
        public void onSetDefault(final AddressModel model) {
            final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
            dialog.setMessage(getString(R.string.txt_address_set_default));
            dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
                @Override
                public void onClick() {
                    // The request is only started here; the list itself changes later, once the
                    // server's reply reaches onDataObject.
                    setDefaultAddress(model);
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager());
        }

        @Override
        public void onEdit(AddressModel model) {
            Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
            intent.putExtra("address_model", model);
            intent.putExtra("is_jd_gift", isJdGift);
            // Request code 8 marks an edit, so onActivityResult sends an edit request rather than
            // an add.
            startActivityForResult(intent, 8);
        }

        @Override
        public void onDelete(final AddressModel model) {
            final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
            dialog.setMessage(getString(R.string.txt_address_delete));
            dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
                @Override
                public void onClick() {
                    deleteAddress(model);
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager());
        }

        @Override
        public void onSelect(AddressModel model) {
            returnSelectedAddress(model);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_address;
    }

    @Override
    protected void initData() {
        addressAdapter = new AddressAdapter(this);
        addressAdapter.setListener(adapterListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        recyclerView.setAdapter(addressAdapter);

        loadAddressList();
    }

    @OnClick(R.id.tv_add_address)
    public void addAddress() {
        Intent intent = new Intent(this, EditAddressActivity.class);
        intent.putExtra("is_jd_gift", isJdGift);
        // Request code 9 marks a new address; the editor gets no model, only the gift flag.
        startActivityForResult(intent, 9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as backing out of the editor, leaves the list
        // untouched. On success the editor's model is both stored in selectedAddress and sent, so
        // the response handler can put that same object into the adapter.
        if (resultCode == RESULT_OK) {
            if (requestCode == 8) { // 编辑地址
                selectedAddress = (AddressModel) data.getSerializableExtra("address_model");
                editAddress(selectedAddress);
            } else if (requestCode == 9) { // 添加地址
                selectedAddress = (AddressModel) data.getSerializableExtra("address_model");
                addAddressRequest(selectedAddress);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadAddressList() {
        isJdGift = getIntent().getBooleanExtra("is_jd_gift", false);
        // The call path is also the key onDataArray matches on. The seller id from the app-wide
        // account and the gift flag decide which list comes back.
        AddressAction addressAction = new AddressAction(this, "order_addr_list_jd_or_native");
        addressAction.addParam("userid", String.valueOf(App.getAccountModel().getSellerGoldId()));
        addressAction.addParam("isjd", String.valueOf(isJdGift));
        addressAction.execute();
    }

    @Override
    public void onDataArray(String callpath, JSONArray jsonArray) {
        if (callpath.equals("order_addr_list_jd_or_native")) {
            // The anonymous TypeToken subclass keeps the generic List<AddressModel> type, so Gson
            // can build a typed list. That list replaces the adapter's whole data set.
            Type listType = new TypeToken<List<AddressModel>>() {
            }.getType();

            List<AddressModel> addressModels = new Gson().fromJson(jsonArray.toString(), listType);
            addressAdapter.setData(addressModels);
        }
    }

    /**
     * Sends isdefault=1 for one address. Only when the server confirms does onDataObject move the
     * default mark in the adapter, using selectedAddress.
     */
    private void setDefaultAddress(AddressModel model) {
        selectedAddress = model;
        AddressAction addressAction = new AddressAction(this, "order_addr_isdefault_jd_or_native");
        addressAction.addParam("userid", String.valueOf(App.getAccountModel().getSellerGoldId()));
        addressAction.addParam("addrid", String.valueOf(model.getId()));
        addressAction.addParam("isdefault", "1");
        addressAction.addParam("isjd", String.valueOf(isJdGift));
        addressAction.execute();
    }

    @Override
    protected void onDataObject(String callpath, JSONObject jsonObject) {
        if ("order_addr_isdefault_jd_or_native".equals(callpath)) {
            addressAdapter.updateDefault(selectedAddress);
        } else if ("order_addr_edit_jd_or_native".equals(callpath)) {
            addressAdapter.replaceItem(selectedAddress);
            showToast(R.string.txt_toast_edit_address_succeed);
        } else if ("order_addr_add_jd_or_native".equals(callpath)) {
            // The add request went out with addrid 0, so the id the server assigned is copied in
            // before the item is shown. optInt gives 0 if the reply has no addrid.
            selectedAddress.setId(jsonObject.optInt("addrid"));
            addressAdapter.addItem(selectedAddress);

            // When the new address is the only one in the list and is not default, the user is
            // asked whether to make it default. Example: an empty list plus one new non-default
            // address gives a count of 1, which opens the ACTION_SET_DEFAULT dialog.
            if (addressAdapter.getItemCount() == 1) {
                if (!addressAdapter.getData().get(0).isDefault()) {
                    showConfirmDialog(selectedAddress, ACTION_SET_DEFAULT);
                }
            }
            showToast(R.string.txt_toast_add_address_succeed);
        }
    }

    @Override
    public boolean shouldToastOnSuccess(String callPath, JSONObject jsonObject) {
        if ("order_addr_remove_jd_or_native".equals(callPath)) {
            addressAdapter.removeItem(selectedAddress);
            showToast(R.string.txt_toast_delete_address_succeed);
        }

        return false;
    }

    /**
     * Closes the screen with the chosen address under address_model, for the caller that opened it
     * for a result.
     */
    private void returnSelectedAddress(AddressModel address) {
        Intent intent = new Intent();
        intent.putExtra("address_model", address);
        setResult(RESULT_OK, intent);
        finish();
    }


    private void deleteAddress(AddressModel address) {
        selectedAddress = address;
        AddressAction addressAction = new AddressAction(this, "order_addr_remove_jd_or_native");
        addressAction.addParam("userid", String.valueOf(App.getAccountModel().getSellerGoldId()));
        addressAction.addParam("addrid", String.valueOf(address.getId()));
        addressAction.addParam("isjd", String.valueOf(isJdGift));
        addressAction.execute();
    }

    /**
     * Sends every field of the model from the editor. An addrid of 0 marks a new record, and
     * isdefault carries the model's own default value. The numeric ids are turned into text by
     * string concatenation.
     */
    private void addAddressRequest(AddressModel address) {
        AddressAction addAddressAction =  new AddressAction(this, "order_addr_add_jd_or_native");
        addAddressAction.addParam("userid", String.valueOf(App.getAccountModel().getSellerGoldId()));
        addAddressAction.addParam("addrid", "0");
        addAddressAction.addParam("username", address.getUserName());
        addAddressAction.addParam("mobile", address.getMobile());
        addAddressAction.addParam("provinceid", "" + address.getProvinceId());
        addAddressAction.addParam("provincename", address.getProvince());
        addAddressAction.addParam("cityid", "" + address.getCityId());
        addAddressAction.addParam("cityname", address.getCity());
        addAddressAction.addParam("areaid", "" + address.getAreaId());
        addAddressAction.addParam("areaname", address.getArea());
        addAddressAction.addParam("villageid", "" + address.getVillageId());
        addAddressAction.addParam("villagename", address.getVillage());
        addAddressAction.addParam("address", address.getAddress());
        addAddressAction.addParam("isdefault", "" + address.getDefault());
        addAddressAction.addParam("isjd", String.valueOf(isJdGift));
        addAddressAction.execute();
    }

    /**
     * Sends the same fields as an add, but with the model's real id as addrid so the server
     * updates that record. onDataObject then replaces the item in the adapter.
     */
    private void editAddress(AddressModel address) {
        AddressAction editAddressAction = new AddressAction(this, "order_addr_edit_jd_or_native");
        editAddressAction.addParam("userid", String.valueOf(App.getAccountModel().getSellerGoldId()));
        editAddressAction.addParam("addrid", "" + address.getId());
        editAddressAction.addParam("username", address.getUserName());
        editAddressAction.addParam("mobile", address.getMobile());
        editAddressAction.addParam("provinceid", "" + address.getProvinceId());
        editAddressAction.addParam("provincename", address.getProvince());
        editAddressAction.addParam("cityid", "" + address.getCityId());
        editAddressAction.addParam("cityname", address.getCity());
        editAddressAction.addParam("areaid", "" + address.getAreaId());
        editAddressAction.addParam("areaname", address.getArea());
        editAddressAction.addParam("villageid", "" + address.getVillageId());
        editAddressAction.addParam("villagename", address.getVillage());
        editAddressAction.addParam("address", address.getAddress());
        editAddressAction.addParam("isdefault", "" + address.getDefault());
        editAddressAction.addParam("isjd", String.valueOf(isJdGift));
        editAddressAction.execute();
    }

    /**
     * Builds a confirmation dialog whose text and positive action both follow the action code. The
     * positive button stores the address and starts the matching request before dismissing. An
     * action code that is neither value leaves the message unset, and the button then only
     * dismisses.
     */
    private void showConfirmDialog(final AddressModel address, final int action) {
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);

        switch (action) {
            case ACTION_SET_DEFAULT:
                dialog.setMessage(getString(R.string.txt_dialog_address_default_msg));
                break;
            case ACTION_DELETE:
                dialog.setMessage(getString(R.string.txt_dialog_address_delete_msg));
                break;
        }

        dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                if (action == ACTION_DELETE) {
                    selectedAddress = address;
                    deleteAddress(address);
                } else if (action == ACTION_SET_DEFAULT) {
                    selectedAddress = address;
                    setDefaultAddress(address);
                }

                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }
}
