/*
 * Signs a user in with a mobile number and a texted verification code, or skips the form when
 * auto-login is saved and App already holds an account. initData either forwards at once or loads
 * the instruction course URL. sendVerifyCode validates the number, starts the resend countdown and
 * requests a code, and loginButtonClicked sends the number and code to get account info. Every
 * server reply arrives in onDataObject, matched by the action name each request was built with. A
 * successful login stores the parsed account in App, then opens the seller or manager screen and
 * finishes this one.
 */
package com.store.guide.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.AccountModel;
import com.store.guide.request.AccountInfoAction;
import com.store.guide.request.VcodeAction;
import com.store.guide.util.AppUtils;
import com.store.guide.util.PreferenceUtils;
import com.store.guide.widget.VerifyCodeTimer;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_voice_verify_code)
    TextView tvVoiceVerifyCode;
    @BindView(R.id.tv_send_code)
    TextView btSendCode;
    @BindView(R.id.et_verify_code)
    EditText etCode;
    @BindView(R.id.cb_auto_login)
    CheckBox cbAutoLogin;

    /**
     * Filled from the "kxyl_course" reply and null until it arrives, so appInstruction ignores
     * taps before then.
     */
    private String courseUrl;
    /**
     * Created on the first send and reused by later sends; onDestroy cancels it and drops it.
     */
    private VerifyCodeTimer verifyTimer;
    /**
     * This field and mobile are read from the inputs at click time; login() sends whatever they
     * hold, so they must be set before it runs.
     */
    private String verifyCode;
    private String mobile;
    /**
     * Posted 4 seconds after a code request to show the voice-code option.
     */
    private Runnable showVoiceCodeRunnable = new Runnable() {
        @Override
        public void run() {
            tvVoiceVerifyCode.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected boolean isToolbarHidden() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Auto-login needs both the saved flag and an account held by App; if either is missing,
        // the form stays and only the course URL is loaded.
        AccountModel account = App.getAccountModel();
        boolean isAutoLogin = PreferenceUtils.getBoolean(this, "auto_login");
        // The phone-state permission is requested, with request code 1, on any start where it is
        // not granted, on both the auto-login and the form path.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
        if (!isAutoLogin || account == null) {
            loadCourseUrl();
        } else {
            // navigateAfterLogin finishes this activity, so the form is never used on this path.
            navigateAfterLogin(account);
        }
    }

    private void loadCourseUrl() {
        // onDataObject matches this action name to store courseUrl.
        AccountInfoAction action = new AccountInfoAction(this, "kxyl_course");
        action.execute();
    }

    @OnClick(R.id.tv_app_instruction)
    public void appInstruction() {
        // An empty or absent course_url also leaves the tap ignored.
        if (!TextUtils.isEmpty(courseUrl)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", courseUrl);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_send_code)
    public void sendVerifyCode() {
        // The number is validated before anything else starts, so an invalid entry neither starts
        // the timer nor sends a request.
        mobile = etMobile.getText().toString().trim();
        if (!AppUtils.isMobile(mobile)){
            showToast(R.string.toast_txt_mobile_is_error);
            return;
        }
        // The voice-code option is scheduled first, then the countdown starts on the send button,
        // the number is saved under login_mobile, and last the request goes out; its success toast
        // comes from onDataObject.
        mainHandler.postDelayed(showVoiceCodeRunnable, 4000);
        startCountDown();
        PreferenceUtils.putString(this, "login_mobile", mobile);
        VcodeAction vcodeAction = new VcodeAction(this, "user_get_vcode_v2");
        vcodeAction.addParam("mobile", mobile);
        vcodeAction.fetch();
    }

    @OnClick(R.id.tv_voice_verify_code)
    public void showVoiceVerifyCodeDialog() {
        AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setMessage(getString(R.string.txt_dialog_voice_verify_code_msg));
        dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                // ACTION_DIAL only fills in the dialer, so the user still confirms the call and no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:4000-000-000"));
                startActivity(intent);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_login)
    public void loginButtonClicked() {
        // The number is read again in case it was edited after the code was sent; only an empty
        // code is rejected here.
        mobile = etMobile.getText().toString().trim();
        verifyCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            showToast(R.string.toast_verify_code_null);
            return;
        }
        login();
    }


    private void login() {
        AccountInfoAction action = new AccountInfoAction(this, "kxyl_account_info_v2");
        action.addParam("mobile", mobile);
        action.addParam("vcode_user", verifyCode);
        // The login mode goes as the string form of AccountInfoAction.LOGIN_BY_CODE.
        action.addParam("auto_manager_shopuser", String.valueOf(AccountInfoAction.LOGIN_BY_CODE));
        action.fetch();
    }

    @Override
    protected void onDataObject(String action, JSONObject response) {
        // Action names not listed here are ignored.
        if ("kxyl_course".equals(action)) {
            courseUrl = response.optString("course_url");
        } else if ("user_get_vcode_v2".equals(action)) {
            showToast(R.string.toast_txt_code_sent);
        } else if ("kxyl_account_info_v2".equals(action)) {
            showToast(R.string.txt_toast_login_success);
            // Gson maps the whole response onto AccountModel, and it is stored in App before
            // navigating so later screens can read it from there.
            AccountModel account = new Gson().fromJson(response.toString(), AccountModel.class);
            App.setAccountModel(account);
            navigateAfterLogin(account);
        }
    }

    @Override
    protected boolean shouldToastOnError(String action, JSONObject response) {
        // Error code "40007" on the login action shows a dialog leading to the contact screen, and
        // returning false suppresses the usual error toast; every other error falls back to the
        // base behaviour.
        if ("kxyl_account_info_v2".equals(action)
                && "40007".equals(response.optString("code"))) {
            showSellerNotExistDialog();
            return false;
        }
        return super.shouldToastOnError(action, response);
    }

    private void showSellerNotExistDialog() {
        AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setMessage(getString(R.string.txt_dialog_seller_not_exist));
        dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(LoginActivity.this, ContactActivity.class));
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void navigateAfterLogin(AccountModel account) {
        // The checkbox state is saved on each navigation, and initData reads it on the next start
        // to decide whether the form is skipped.
        PreferenceUtils.put(this, "auto_login", cbAutoLogin.isChecked());
        // A seller account opens SellerActivity; any other account opens ManagerActivity.
        Class nextClass = account.isSeller() ? SellerActivity.class : ManagerActivity.class;
        Intent intent = new Intent(this, nextClass);
        intent.putExtra("auto_login", true);
        startActivity(intent);
        finish();
    }

    private void startCountDown() {
        if (verifyTimer == null) {
            // 60000 ms in 1000 ms ticks gives a 60-second countdown that updates once a second.
            verifyTimer = new VerifyCodeTimer(60000, 1000);
        }
        // bind runs on every send, so each restart drives btSendCode again.
        verifyTimer.bind(this, btSendCode);
        verifyTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from updating the send button after the activity is gone.
        if (verifyTimer != null) {
            verifyTimer.cancel();
            verifyTimer = null;
        }
    }
}
