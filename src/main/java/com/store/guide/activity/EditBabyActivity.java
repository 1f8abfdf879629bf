/*
 * Edits a baby profile for a user and submits it to the server. initData reads "user_model" and an
 * optional "baby_model". When a baby is present, showBaby fills the form and sets babyId and
 * babyBirthday. The birthday comes from a date-picker dialog, and the name and milk consumption
 * come from text fields. submitBabyInfo validates the input and sends "user_update_baby_v2" with
 * gender and feed codes read from the radio groups. When that request succeeds,
 * shouldToastOnSuccess sets RESULT_OK and finishes.
 */
package com.store.guide.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.BabyModel;
import com.store.guide.model.UserInfoModel;
import com.store.guide.request.BabyAction;
import com.store.guide.util.SpecialCharFilter;

import java.text.DecimalFormat;
import java.util.Calendar;

import org.json.JSONObject;

public class EditBabyActivity extends BaseActivity {

    @BindView(R.id.et_baby_name)
    EditText etBabyName;
    @BindView(R.id.tv_baby_birthday)
    TextView tvBabyBirthday;
    @BindView(R.id.rg_baby_gender)
    RadioGroup rgBabyGender;
    @BindView(R.id.rg_feed_type)
    RadioGroup rgFeedType;
    @BindView(R.id.et_milk_powder_consumption)
    EditText etMilkConsumption;

    private UserInfoModel userInfo;
    private BabyModel baby;
    private String babyName;
    /**
     * Stays "0" and is sent as babyid when no baby model was passed in.
     */
    private String babyId = "0";
    /**
     * The exact string sent as babybirthday. It comes from the stored model or from the dialog,
     * and validateInput requires it to be non-empty.
     */
    private String babyBirthday;
    private String milkConsumption;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_baby;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_edit_baby;
    }

    @Override
    protected void initData() {
        // Limits the name to 20 characters and passes it through SpecialCharFilter.
        etBabyName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new SpecialCharFilter()});
        userInfo = (UserInfoModel) getIntent().getSerializableExtra("user_model");
        baby = (BabyModel) getIntent().getSerializableExtra("baby_model");
        if (baby != null) {
            showBaby();
        }
    }

    private void showBaby() {
        babyId = baby.getId() + "";
        etBabyName.setText(baby.getBabyName());
        // The selection is set only when a name exists, so a null or empty name skips it.
        if (!TextUtils.isEmpty(baby.getBabyName())) {
            etBabyName.setSelection(baby.getBabyName().length());
        }
        // The label shows the formatted birthday, while the field keeps the raw stored value for
        // submission unless the dialog replaces it.
        tvBabyBirthday.setText(baby.getFormattedBabyBirthday());
        babyBirthday = baby.getBabyBirthday();
        int consumption = baby.getMilkConsumption();
        // A consumption of 0 or less shows an empty field, which validateInput then rejects until
        // the user types a value.
        etMilkConsumption.setText(consumption > 0 ? consumption + "" : "");
        // Codes 0, 1 and 2 map to unknown, male and female, matching getGenderCode. Any other code
        // leaves the group as the layout set it.
        switch (baby.getBabyGender()) {
            case 0:
                rgBabyGender.check(R.id.rb_gender_unknown);
                break;
            case 1:
                rgBabyGender.check(R.id.rb_gender_male);
                break;
            case 2:
                rgBabyGender.check(R.id.rb_gender_female);
                break;
        }
        // Codes 1, 2 and 3 map to milk, mixed and breast milk, matching getFeedTypeCode.
        switch (baby.getFeedType()) {
            case 1:
                rgFeedType.check(R.id.rb_type_milk);
                break;
            case 2:
                rgFeedType.check(R.id.rb_type_mixed);
                break;
            case 3:
                rgFeedType.check(R.id.rb_type_breast_milk);
                break;
        }
    }

    @OnClick(R.id.tv_baby_birthday)
    public void setBabyBirthday() {
        AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        final DatePicker datePicker = new DatePicker(this, null, android.R.style.Widget_Holo_DatePicker);
        datePicker.setCalendarViewShown(false);
        Calendar calendar = Calendar.getInstance();
        // The picker always opens at today's date, not at the stored birthday.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        dialog.setTitle(getString(R.string.txt_dialog_title_set_baby_birthday));
        dialog.setCustomView(datePicker);
        dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                int year = datePicker.getYear();
                DecimalFormat formatter = new DecimalFormat("00");
                // DatePicker months are zero-based, so 1 is added. The "00" format pads both
                // parts, so March 5 gives month 2+1 = "03" and day "05".
                String month = formatter.format(datePicker.getMonth() + 1);
                String day = formatter.format(datePicker.getDayOfMonth());
                tvBabyBirthday.setText(getString(R.string.txt_baby_birthday_result_format, year, month, day));
                // The same formatted string is used for the label and the submitted value.
                babyBirthday = getString(R.string.txt_baby_birthday_result_format, year, month, day);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_submit)
    public void submitBabyInfo() {
        if (validateInput()) {
            // userInfo comes from the "user_model" extra and must be present, because its id is
            // read here.
            BabyAction action = new BabyAction(this, "user_update_baby_v2");
            action.addParam("userid", String.valueOf(userInfo.getUserId()));
            action.addParam("babyid", babyId);
            action.addParam("babyname", babyName);
            action.addParam("babybirthday", babyBirthday);
            action.addParam("babygender", String.valueOf(getGenderCode()));
            action.addParam("feeding", String.valueOf(getFeedTypeCode()));
            // The consumption is sent as the trimmed text, without any numeric check.
            action.addParam("feedrate", milkConsumption);
            action.reload();
        }
    }

    private boolean validateInput() {
        // Besides checking, this captures the trimmed name and consumption into the fields that
        // submitBabyInfo sends.
        babyName = etBabyName.getText().toString().trim();
        milkConsumption = etMilkConsumption.getText().toString().trim();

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
        return true;
    }

    /**
     * If no button is checked, the id is -1 and falls to the default, giving code 1.
     */
    private int getGenderCode() {
        switch (rgBabyGender.getCheckedRadioButtonId()) {
            case R.id.rb_gender_male:
                return 1;
            case R.id.rb_gender_female:
                return 2;
            case R.id.rb_gender_unknown:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * If no button is checked, the default gives code 1.
     */
    private int getFeedTypeCode() {
        switch (rgFeedType.getCheckedRadioButtonId()) {
            case R.id.rb_type_milk:
                return 1;
            case R.id.rb_type_mixed:
                return 2;
            case R.id.rb_type_breast_milk:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    public boolean shouldToastOnSuccess(String tag, JSONObject jObject) {
        if ("user_update_baby_v2".equals(tag)) {
            setResult(RESULT_OK);
            finish();
        }
        return super.shouldToastOnSuccess(tag, jObject);
    }
}
