/*
 * Collects a contact's name, mobile and shop name and posts them through a ContactAddAction, but
 * only after two local checks pass. initData wires the submit view to submit(). submit() reads the
 * trimmed fields and stops with a toast at the first failing check. Otherwise it builds and
 * fetches the request. No reply handling is overridden here.
 */
package com.store.guide.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.request.ContactAddAction;
import com.store.guide.util.AppUtils;

/**
 * Form for a mobile number that is not a seller's yet: name, mobile and shop go to
 * kxyl_contact_add, and the server's answer is shown.
 */
public class ContactActivity extends BaseActivity {
    private EditText etName;
    private EditText etMobile;
    private EditText etShopName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_contact;
    }

    @Override
    protected void initData() {
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        etShopName = findViewById(R.id.et_shop_name);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * The name must be non-empty after trimming, and the mobile must pass AppUtils.isMobile. The
     * shop name is only trimmed and may be empty, so "  abc " is sent as "abc" and a blank field
     * as an empty string.
     */
    private void submit() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.toast_txt_name_is_null);
            return;
        }
        if (!AppUtils.isMobile(mobile)) {
            showToast(R.string.toast_txt_mobile_is_error);
            return;
        }
        ContactAddAction action = new ContactAddAction(this, "kxyl_contact_add");
        action.addParam("name", name);
        action.addParam("mobile", mobile);
        action.addParam("shopname", etShopName.getText().toString().trim());
        action.fetch();
    }
}
