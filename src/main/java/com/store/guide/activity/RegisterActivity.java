/*
 * Collects a new customer's details and a baby's profile, then registers them with the server.
 * sendVerifyCode posts the mobile number, and onDataObject stores the returned value in
 * serverVerifyCode and starts the countdown on the send button. register copies every input into
 * fields, and validateInput checks them and compares a salted hash of the typed code with
 * serverVerifyCode before posting the registration. On success, requestUserList looks the customer
 * up by mobile, and onDataArray saves the first match locally and opens QuickServiceActivity. The
 * address comes back from ProvinceActivity through onActivityResult, and a code must be requested
 * on this screen before register can pass.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jinbi.network.common.ApiConstant;
import com.jinbi.network.util.HashUtil;
import com.jinbi.network.util.PlatformUtil;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.greendao.GreenDaoManager;
import com.store.guide.model.LocationModel;
import com.store.guide.model.UserModel;
import com.store.guide.request.RegisterAction;
import com.store.guide.request.ShopUserListAction;
import com.store.guide.request.VcodeAction;
import com.store.guide.util.AppUtils;
import com.store.guide.util.SpecialCharFilter;
import com.store.guide.widget.VerifyCodeTimer;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The view fields are filled by RegisterActivity_ViewBinding. The private String fields hold
 * copies of the view text taken by register and sendVerifyCode. location and serverVerifyCode keep
 * their values between requests.
 */
public class RegisterActivity extends BaseActivity {
    //用户姓名
    @BindView(R.id.et_user_name)
    EditText etUsername;
    //用户电话
    @BindView(R.id.et_user_mobile)
    EditText etUserMobile;
    //用户地址
    @BindView(R.id.tv_user_location)
    TextView tvLocation;
    //宝宝姓名
    @BindView(R.id.et_baby_name)
    EditText etBabyName;
    //宝宝生日
    @BindView(R.id.tv_baby_birthday)
    TextView tvBabyBirthday;
    //宝宝性别
    @BindView(R.id.rg_baby_gender)
    RadioGroup rgBabyGender;
    //喂奶方式
    @BindView(R.id.rg_feed_type)
    RadioGroup rgFeedType;
    //奶粉消耗
    @BindView(R.id.et_milk_powder_consumption)
    EditText etMilkConsumption;
    //发送验证码
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    //输入验证码
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    //用户名称
    private String username;
    //用户电话
    private String mobile;
    //省市区信息
    private LocationModel location;
    //宝宝名称
    private String babyName;
    //宝宝生日
    private String babyBirthday;
    //奶粉消耗
    private String milkConsumption;
    //验证码
    private String verifyCode;
    //验证码计时
    private VerifyCodeTimer countDownTimer;
    //接收服务端返回的验证码
    private String serverVerifyCode;

    @Override
    protected void initData() {
        // Both name fields cap input at 20 characters and run SpecialCharFilter on every edit; the
        // mobile, code and milk fields get no filter here.
        etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new SpecialCharFilter()});
        etBabyName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new SpecialCharFilter()});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_register_user;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request code 2, the code selectLocation uses, updates
        // location, so a cancelled picker leaves the earlier choice in place.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 2:
                        location = (LocationModel) data.getSerializableExtra("location_model");
                        showLocation(location);
                        break;
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_user_location)
    public void selectLocation() {
        Intent intent = new Intent(this, ProvinceActivity.class);
        // Request code 2 must match the case in onActivityResult, or the chosen location is
        // ignored.
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.tv_baby_birthday)
    public void setBabyBirthday() {
        // The picker uses the Holo spinner style with the calendar view hidden and starts on
        // today's date; the text view changes only when the positive button is pressed.
        final AppDialogFragment fragment = AppDialogFragment.newInstance(null);
        final DatePicker datePicker = new DatePicker(this, null, android.R.style.Widget_Holo_DatePicker);
        datePicker.setCalendarViewShown(false);
        Calendar calendar = Calendar.getInstance();
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);

        fragment.setTitle(getString(R.string.txt_dialog_title_set_baby_birthday));
        fragment.setCustomView(datePicker);
        fragment.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                int year = datePicker.getYear();
                // DatePicker months run from 0 to 11, so one is added and both parts are
                // zero-padded: 5 March gives getMonth() 2, which becomes "03", and day 5 becomes
                // "05".
                String month = new DecimalFormat("00").format(datePicker.getMonth() + 1);
                String day = new DecimalFormat("00").format(datePicker.getDayOfMonth());

                // register reads this text back as babyBirthday, so whatever the resource format
                // produces is exactly what the server receives.
                tvBabyBirthday.setText(getResources().getString(R.string.txt_baby_birthday_result, year, month, day));
            }
        });

        fragment.show(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_send_code)
    public void sendVerifyCode() {
        // The number is stored in mobile here, but register reads the field again before sending.
        mobile = etUserMobile.getText().toString().trim();
        if (!AppUtils.isMobile(mobile)) {
            showToast(R.string.toast_txt_mobile_is_error);
            return;
        }

        // The reply comes back to onDataObject under the same action name.
        VcodeAction action = new VcodeAction(this, "user_get_vcode");
        action.addParam("mobile", mobile);
        action.fetch();
    }

    @OnClick(R.id.tv_register)
    public void register() {
        // Inputs are copied into fields first because validateInput reads those fields, not the
        // views.
        username = etUsername.getText().toString().trim();
        mobile = etUserMobile.getText().toString().trim();
        verifyCode = etVerifyCode.getText().toString().trim();
        babyName = etBabyName.getText().toString().trim();
        babyBirthday = tvBabyBirthday.getText().toString().trim();
        milkConsumption = etMilkConsumption.getText().toString().trim();

        if (validateInput()) {
            // Reached only when every check passes; success comes back to onDataObject as
            // user_coderegister_v3.
            RegisterAction action = new RegisterAction(this, "user_coderegister_v3");
            action.addParam("realname", username);
            action.addParam("mobile", mobile);
            // The server checks the code that was typed, as it does at login.
            action.addParam("vcode_user", verifyCode);
            action.addParam("password", "NULL");
            // location is non-null here because validateInput rejects a null location; province,
            // city and area are used directly, while the village may be absent.
            action.addParam("provid", location.getProvince().getProvId());
            action.addParam("cityid", location.getCity().getCityId());
            action.addParam("areaid", location.getArea().getAreaId());
            // A missing village is sent as "0".
            action.addParam("villageid", location.getVillage() != null ? String.valueOf(location.getVillage().getVillageId()) : "0");
            action.addParam("babyname", babyName);
            action.addParam("babybirthday", babyBirthday);
            action.addParam("babygender", String.valueOf(getBabyGender()));
            action.addParam("feeding", String.valueOf(getFeedType()));
            action.addParam("feedrate", milkConsumption);
            // Links the new customer to the seller of the current account; requestUserList sends
            // the same id.
            action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
            action.addParam("tags", "");
            action.addParam("selectSettingIds", "");
            action.addParam("appid", ApiConstant.APP_ID);
            action.addParam("platformID", PlatformUtil.getPlatformId(this));
            action.fetch();
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, showing one toast for it; the
     * code check comes last, so errors in earlier fields are reported first.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(username)) {
            showToast(R.string.toast_msg_username_is_null);
            return false;
        }

        if (!AppUtils.isMobile(mobile)) {
            showToast(R.string.toast_txt_mobile_is_error);
            return false;
        }

        if (location == null) {
            showToast(R.string.toast_msg_location_is_null);
            return false;
        }

        if (TextUtils.isEmpty(babyName)) {
            showToast(R.string.toast_msg_baby_name_is_null);
            return false;
        }

        if (TextUtils.isEmpty(babyBirthday)) {
            showToast(R.string.toast_msg_baby_birthday_is_null);
            return false;
        }

        if (TextUtils.isEmpty(milkConsumption)) {
            showToast(R.string.toast_msg_milk_consumption_is_null);
            return false;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            showToast(R.string.toast_msg_verify_code_is_null);
            return false;
        }

        //本地计算输入验证码的摘要，与服务端返回的值比较
        String vcode = HashUtil.hash((verifyCode + ApiConstant.VERIFY_CODE_SALT).toUpperCase());
        // The typed code plus VERIFY_CODE_SALT is upper-cased before hashing, and the digest is
        // upper-cased after, so letter case in the input or in the hash output does not affect the
        // match.
        vcode = vcode.toUpperCase();
        // serverVerifyCode stays null until a user_get_vcode reply has been handled, and equals
        // returns false for null, so registering without first requesting a code always fails
        // here.
        if (!vcode.equals(serverVerifyCode)) {
            showToast(R.string.toast_verify_code_error);
            return false;
        }

        return true;
    }

    /**
     * Maps the checked radio button to the babygender value: male 1, female 2, unknown 0. With
     * nothing checked the id is -1 and the default 1 is kept.
     */
    private int getBabyGender() {
        int sex = 1;
        switch (rgBabyGender.getCheckedRadioButtonId()) {
            case R.id.rb_gender_male:
                sex = 1;
                break;
            case R.id.rb_gender_female:
                sex = 2;
                break;
            case R.id.rb_gender_unknown:
                sex = 0;
                break;
        }

        return sex;
    }

    /**
     * Follows the same pattern for feeding: milk 1, mixed 2, breast milk 3, and 1 when nothing is
     * checked.
     */
    private int getFeedType() {
        int feedType = 1;
        switch (rgFeedType.getCheckedRadioButtonId()) {
            case R.id.rb_type_milk:
                feedType = 1;
                break;
            case R.id.rb_type_mixed:
                feedType = 2;
                break;
            case R.id.rb_type_breast_milk:
                feedType = 3;
                break;
        }
        return feedType;
    }

    /**
     * A null model leaves the previous text unchanged.
     */
    private void showLocation(LocationModel location) {
        if (location != null) {
            tvLocation.setText(location.getLocationString());
        }
    }

    /**
     * Looks up the customer just registered by mobile number for this seller; page 1 with
     * Integer.MAX_VALUE as the page size asks for every match in a single page.
     */
    private void requestUserList() {
        ShopUserListAction action = new ShopUserListAction(this, "kxyl_shopuser_jinbiuserlist");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("mobile", mobile);
        action.addParam("jinbiUserName", "");
        action.addParam("page", "1");
        action.addParam("pageCount", String.valueOf(Integer.MAX_VALUE));
        action.send();
    }

    @Override
    protected void onDataObject(String action, JSONObject object) {
        if ("user_get_vcode".equals(action)) {
            try {
                // If vCode is missing, getString throws and the catch skips both the countdown and
                // the toast, leaving serverVerifyCode as it was.
                serverVerifyCode = object.getString("vCode");
                startCountDown();
                showToast(R.string.toast_verify_code_sent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("user_coderegister_v3".equals(action)) {
            showToast(R.string.toast_user_register_done);
            // The registration reply itself is not parsed; the stored user record comes from the
            // list lookup that follows.
            requestUserList();
        }
    }

    @Override
    protected void onDataArray(String action, JSONArray array) {
        if ("kxyl_shopuser_jinbiuserlist".equals(action)) {
            // The anonymous TypeToken keeps the generic List<UserModel> type, so Gson builds
            // UserModel elements instead of maps.
            Type type = new TypeToken<List<UserModel>>() {
            }.getType();
            List<UserModel> users = new Gson().fromJson(array.toString(), type);
            // Only the first match is used; a null or empty list leaves the user on this screen
            // with nothing saved.
            if (users != null && users.size() > 0) {
                UserModel user = users.get(0);
                saveUser(user);
                goToQuickService(user);
            }
        }
    }

    private void saveUser(UserModel model) {
        // insertOrReplaceInTx replaces any row with the same primary key, so a customer already
        // stored is overwritten, not duplicated.
        GreenDaoManager.getInstance().getDaoSession().getUserModelDao().insertOrReplaceInTx(model);
    }

    private void goToQuickService(UserModel user) {
        Intent intent = new Intent(this, QuickServiceActivity.class);
        intent.putExtra("user_model", user);
        startActivity(intent);
        // finish removes the registration screen, so going back from QuickServiceActivity does not
        // return here.
        finish();
    }

    private void startCountDown() {
        // The timer is created once and reused, so each send restarts the same 60-second countdown
        // with one-second ticks, bound again to the send button each time.
        if (countDownTimer == null) {
            countDownTimer = new VerifyCodeTimer(60 * 1000, 1000);
        }
        countDownTimer.bind(this, tvSendCode);
        countDownTimer.start();
    }
}
