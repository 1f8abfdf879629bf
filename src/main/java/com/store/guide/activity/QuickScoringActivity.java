/*
 * Starts a scoring scan for a customer, found either from the launching intent or by checking a
 * typed mobile number with the server. The next button checks the number's format and sends the
 * user_is_exists request. A reply with a positive userId builds a user model and opens the scanner
 * with it. Any failed request shows a dialog that offers registration instead.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.util.AppUtils;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.UserModel;
import com.store.guide.request.ShopUserListAction;
import com.store.guide.zxing.activity.CaptureActivity;

import org.json.JSONObject;

public class QuickScoringActivity extends BaseActivity {

    @BindView(R.id.layout_ad)
    LinearLayout layoutAd;
    @BindView(R.id.iv_ad_ayd)
    ImageView ivAdAYD;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    private UserModel user;
    private String mobile;

    @Override
    protected int getTitleResId() {
        return R.string.title_quick_scoring;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_scoring;
    }

    @Override
    protected void initData() {
        // The two lines are complementary: when isAYDSeller is true only the image shows, and
        // otherwise only the ad layout shows.
        this.layoutAd.setVisibility(App.getAccountModel().isAYDSeller() ? View.GONE : View.VISIBLE);
        this.ivAdAYD.setVisibility(App.getAccountModel().isAYDSeller() ? View.VISIBLE : View.GONE);
        user = (UserModel) getIntent().getSerializableExtra("user_model");
        // When a user is already supplied, the scanner opens at once and this screen stays
        // underneath it.
        if (user != null) {
            openScanner();
        }
    }

    @OnClick(R.id.tv_next)
    public void next() {
        mobile = etMobile.getText().toString().trim();
        if (AppUtils.isMobile(mobile)) {
            ShopUserListAction action = new ShopUserListAction(this, "user_is_exists");
            action.addParam("mobile", mobile);
            action.execute();
        } else {
            showToast(R.string.toast_txt_mobile_is_error);
        }
    }

    private void openScanner() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("user_model", user);
        startActivity(intent);
    }

    @Override
    protected void onDataObject(String tag, JSONObject json) {
        if ("user_is_exists".equals(tag)) {
            // optInt yields 0 when the key is absent, so a reply with no userId, or with a zero or
            // negative id, opens nothing and shows nothing.
            int userId = json.optInt("userId");
            if (userId > 0) {
                user = new UserModel();
                // Only the id and the typed number are filled in on the new model.
                user.setUserId((long) userId);
                user.setMobile(mobile);
                openScanner();
            }
        }
    }

    /**
     * Every failed request, whatever its tag, is treated as an unregistered user. The dialog is
     * shown, and returning false stops the default toast.
     */
    @Override
    protected boolean shouldToastOnError(String tag, JSONObject json) {
        showUnregisteredDialog();
        return false;
    }

    private void showUnregisteredDialog() {
        AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setMessage(getResources().getString(R.string.txt_dialog_user_unregistered_msg));
        // Only the positive button gets an action here: it opens registration and leaves this
        // screen open.
        dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(QuickScoringActivity.this, RegisterActivity.class));
            }
        });
        dialog.show(getSupportFragmentManager());
    }
}
