/*
 * Connects RegisterActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's field, and attaches click listeners that call selectLocation,
 * setBabyBirthday, sendVerifyCode and register. Each clickable view is also kept in a field of
 * this object so unbind can detach its listener. unbind reverses all of this and nulls the
 * activity's fields; it may run only once.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  /**
   * Held only so unbind can clear its listener, since the register button has no field on the
   * activity.
   */
  private View viewRegister;

  private View viewLocation;

  private View viewBirthday;

  private View viewSendCode;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUsername'", EditText.class);
    target.etUserMobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'etUserMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_user_location, "field 'tvLocation' and method 'selectLocation'");
    target.tvLocation = Utils.castView(view, R.id.tv_user_location, "field 'tvLocation'", TextView.class);
    viewLocation = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, so quick repeated taps trigger the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectLocation();
      }
    });
    target.etBabyName = Utils.findRequiredViewAsType(source, R.id.et_baby_name, "field 'etBabyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_baby_birthday, "field 'tvBabyBirthday' and method 'setBabyBirthday'");
    target.tvBabyBirthday = Utils.castView(view, R.id.tv_baby_birthday, "field 'tvBabyBirthday'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBabyBirthday();
      }
    });
    target.rgBabyGender = Utils.findRequiredViewAsType(source, R.id.rg_baby_gender, "field 'rgBabyGender'", RadioGroup.class);
    target.rgFeedType = Utils.findRequiredViewAsType(source, R.id.rg_feed_type, "field 'rgFeedType'", RadioGroup.class);
    target.etMilkConsumption = Utils.findRequiredViewAsType(source, R.id.et_milk_powder_consumption, "field 'etMilkConsumption'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendVerifyCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendVerifyCode();
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of working on
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etUserMobile = null;
    target.tvLocation = null;
    target.etBabyName = null;
    target.tvBabyBirthday = null;
    target.rgBabyGender = null;
    target.rgFeedType = null;
    target.etMilkConsumption = null;
    target.tvSendCode = null;
    target.etVerifyCode = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
