/*
 * A settings screen with a version check and a logout. initData shows the build's version name and
 * registers two click targets. The version click sends the app id and build version code; the
 * logout click sends the account's mobile. onDataObject answers the version reply with an update
 * dialog. The logout reply is caught in shouldToastOnSuccess, which sets the result and finishes.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jinbi.network.common.ApiConstant;
import com.store.guide.App;
import com.store.guide.BuildConfig;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.UpdateModel;
import com.store.guide.request.LogoutAction;
import com.store.guide.request.VersionAction;

import org.json.JSONObject;

/**
 * Settings: the version, checked with base_version_get (a reply with data offers the update), and
 * log out with kxyl_account_logout, after which the screen returns RESULT_OK.
 */
public class SettingSellerActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_setting;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.txt_version, BuildConfig.VERSION_NAME));
        findViewById(R.id.layout_check_version).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout_check_version) {
            VersionAction action = new VersionAction(this, "base_version_get");
            action.addParam("appid", ApiConstant.APP_ID);
            // The build's version code is sent as text, so a version code of 12 goes up as "12".
            action.addParam("versioncode", String.valueOf(BuildConfig.VERSION_CODE));
            action.fetch();
        } else if (view.getId() == R.id.tv_logout) {
            LogoutAction action = new LogoutAction(this, "kxyl_account_logout");
            action.addParam("mobile", App.getAccountModel().getMobile());
            action.send();
        }
    }

    @Override
    protected void onDataObject(String tag, JSONObject data) {
        if ("base_version_get".equals(tag)) {
            // Declared final so the positive listener can read the url when the button is pressed.
            final UpdateModel update = new Gson().fromJson(data.toString(), UpdateModel.class);
            AppDialogFragment dialog = AppDialogFragment.newInstance(null);
            dialog.setTitle(getString(R.string.txt_new_version));
            dialog.setMessage(update.getRemark());
            dialog.setPositiveText(getString(R.string.txt_update));
            // A forced update can only be taken.
            dialog.setShowNegative(!update.isForceUpdate());
            // The same force flag drives both the negative button and cancelability; for a normal
            // update both are enabled.
            dialog.setCancelable(!update.isForceUpdate());
            dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
                @Override
                public void onClick() {
                    // The update url is opened with ACTION_VIEW, so whatever app handles that url
                    // takes over.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl())));
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected boolean shouldToastOnSuccess(String tag, JSONObject object) {
        // Logout finishes here rather than in a data callback. RESULT_OK goes back to the caller,
        // the screen closes, and false is returned. Every other tag gets true.
        if ("kxyl_account_logout".equals(tag)) {
            setResult(RESULT_OK);
            finish();
            return false;
        }
        return true;
    }
}
