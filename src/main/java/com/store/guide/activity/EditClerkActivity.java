/*
 * Creates or edits a clerk and the set of stores bound to that clerk. With a "clerk_model" extra,
 * loadClerk requests "kxyl_clerk_get". onDataObject shows the returned name and mobile, hides both
 * arrow icons, and then loadShopList requests "kxyl_clerk_shop_list". onDataArray parses that
 * response into storeList. Name and mobile are edited in dialogs holding a CommonEditView, and
 * stores through RelateStoreActivity with request code 16. setClerk checks the name and mobile,
 * then sends "kxyl_clerk_update" with the bound store ids; on success it toasts, sets RESULT_OK
 * and finishes.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.ClerkModel;
import com.store.guide.model.StoreModel;
import com.store.guide.request.ClerkAction;
import com.store.guide.request.ClerkShopListAction;
import com.store.guide.widget.CommonEditView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditClerkActivity extends BaseActivity {
    @BindView(R.id.tv_clerk_name)
    TextView tvClerkName;
    @BindView(R.id.iv_arrow_name)
    ImageView ivArrowName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_arrow_mobile)
    ImageView ivArrowMobile;
    @BindView(R.id.tv_related_store_count)
    TextView tvStoreCount;
    @BindView(R.id.tv_set_clerk)
    TextView tvSet;

    private ClerkModel clerk;
    /**
     * Filled by the shop-list response or by the RelateStoreActivity result, and null until either
     * arrives. Each store's isBind flag drives both the count label and the submitted ids.
     */
    private ArrayList<StoreModel> storeList;

    /**
     * Any editor action on the three text views enables the submit view. Returning false lets the
     * default action handling still run.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            tvSet.setEnabled(true);
            return false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_clerk;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_edit_clerk;
    }

    @Override
    protected void initData() {
        clerk = (ClerkModel) getIntent().getSerializableExtra("clerk_model");
        initViews();
        // initViews runs first, so the enabled state it sets is then overridden by loadClerk for
        // an existing clerk.
        loadClerk();
    }

    private void initViews() {
        tvClerkName.setOnEditorActionListener(editorActionListener);
        tvMobile.setOnEditorActionListener(editorActionListener);
        tvStoreCount.setOnEditorActionListener(editorActionListener);
        // For an existing clerk, loadClerk enables the view right afterwards, so it starts
        // enabled in both cases.
        tvSet.setEnabled(clerk == null);
    }

    private void loadClerk() {
        if (clerk != null) {
            tvSet.setEnabled(true);
            ClerkAction clerkAction = new ClerkAction(this, "kxyl_clerk_get");
            clerkAction.addParam("clerkId", String.valueOf(clerk.getClerkId()));
            clerkAction.send();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 16 matches the request sent from setSellerRelatedStore. The returned list replaces
        // the current one completely.
        if (resultCode == RESULT_OK && requestCode == 16) {
            storeList = (ArrayList<StoreModel>) data.getSerializableExtra("store_list");
            updateStoreCount();
        }
    }

    @OnClick(R.id.layout_clerk_name)
    public void setSellerName() {
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setTitleHidden(true);
        dialog.setShowPositive(false);
        dialog.setShowNegative(false);
        CommonEditView editView = new CommonEditView(this);
        // The dialog opens with the current name so it can be edited in place.
        editView.setDefaultText(tvClerkName.getText().toString().trim());
        dialog.setCustomView(editView);
        editView.setOnButtonClickListener(new CommonEditView.OnButtonClickListener() {
            @Override
            public void onConfirm(String name) {
                tvClerkName.setText(name);
                dialog.dismiss();
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @OnClick(R.id.layout_clerk_mobile)
    public void setSellerMobile() {
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setTitleHidden(true);
        dialog.setShowPositive(false);
        dialog.setShowNegative(false);
        CommonEditView editView = new CommonEditView(this);
        // The mobile input is plain text limited to 11 characters. Its content is checked only for
        // being non-empty when saving.
        editView.setInputType(InputType.TYPE_CLASS_TEXT);
        editView.setInputMaxLength(11);
        editView.setDefaultText(tvMobile.getText().toString().trim());
        editView.setOnButtonClickListener(new CommonEditView.OnButtonClickListener() {
            @Override
            public void onConfirm(String phone) {
                tvMobile.setText(phone);
                dialog.dismiss();
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });
        dialog.setCustomView(editView);
        dialog.show(getSupportFragmentManager());
    }

    @OnClick(R.id.layout_related_store)
    public void setSellerRelatedStore() {
        Intent intent = new Intent(this, RelateStoreActivity.class);
        // Passes the current list, which may still be null if the shop list has not loaded.
        intent.putExtra("store_list", storeList);
        startActivityForResult(intent, 16);
    }

    @OnClick(R.id.tv_set_clerk)
    public void setClerk() {
        String name = tvClerkName.getText().toString().trim();
        String mobile = tvMobile.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.txt_toast_clerk_name_is_null);
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.txt_toast_clerk_mobile_is_null);
            return;
        }
        ClerkAction clerkAction = new ClerkAction(this, "kxyl_clerk_update");
        clerkAction.addParam("manageId", String.valueOf(App.getAccountModel().getManagerId()));
        // The clerk id is sent as 0 when the activity was opened without a clerk model.
        clerkAction.addParam("clerkId", String.valueOf(clerk == null ? 0 : clerk.getClerkId()));
        clerkAction.addParam("realName", name);
        clerkAction.addParam("mobile", mobile);
        clerkAction.addParam("shopids", buildStoreIds());
        clerkAction.send();
    }

    // Comma-separated ids of the stores bound to the clerk
    private String buildStoreIds() {
        // For example, stores 3 (bound), 5 (unbound) and 8 (bound) build "3,8,", and the trailing
        // comma is cut to give "3,8". A null list or no bound stores gives "".
        StringBuilder builder = new StringBuilder("");
        if (storeList != null) {
            for (int i = 0; i < storeList.size(); i++) {
                StoreModel store = storeList.get(i);
                if (store.isBind()) {
                    builder.append(store.getStoreId()).append(",");
                }
            }
        }
        String ids = builder.toString();
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.lastIndexOf(","));
        }
        return ids;
    }

    @Override
    protected void onDataObject(String tag, JSONObject jObject) {
        if ("kxyl_clerk_get".equals(tag)) {
            // This local variable shadows the field. loadShopList still uses the id of the field's
            // clerk from the intent.
            ClerkModel clerk = new Gson().fromJson(jObject.toString(), ClerkModel.class);
            if (clerk != null) {
                showClerk(clerk);
                loadShopList();
            }
        }
    }

    @Override
    protected boolean shouldToastOnSuccess(String tag, JSONObject jObject) {
        if ("kxyl_clerk_update".equals(tag)) {
            showToast(R.string.txt_toast_clerk_set_done);
            setResult(RESULT_OK);
            finish();
        }
        // Returning false suppresses the base success toast for every tag. The update call shows
        // its own toast.
        return false;
    }

    private void showClerk(ClerkModel clerk) {
        tvClerkName.setText(clerk.getClerkName());
        ivArrowName.setVisibility(View.GONE);
        tvMobile.setText(clerk.getMobile());
        ivArrowMobile.setVisibility(View.GONE);
    }

    private void loadShopList() {
        if (clerk != null) {
            ClerkShopListAction shopListAction = new ClerkShopListAction(this, "kxyl_clerk_shop_list");
            shopListAction.addParam("manageId", String.valueOf(App.getAccountModel().getManagerId()));
            shopListAction.addParam("clerkId", String.valueOf(clerk.getClerkId()));
            shopListAction.fetch();
        }
    }

    @Override
    protected void onDataArray(String tag, JSONArray response) {
        if ("kxyl_clerk_shop_list".equals(tag)) {
            Type listType = new TypeToken<List<StoreModel>>() {
            }.getType();
            // Gson builds an ArrayList for a List type, which is what lets this cast hold.
            storeList = (ArrayList<StoreModel>) new Gson().fromJson(response.toString(), listType);
            updateStoreCount();
        }
    }

    /**
     * Counts only stores flagged as bound. A null list leaves the label unchanged.
     */
    private void updateStoreCount() {
        if (storeList != null) {
            int count = 0;
            for (StoreModel store : storeList) {
                if (store.isBind()) {
                    count++;
                }
            }
            tvStoreCount.setText(String.valueOf(count));
        }
    }
}
