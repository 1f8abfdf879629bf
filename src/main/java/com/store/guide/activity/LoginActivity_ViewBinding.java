/*
 * Connects LoginActivity's annotated view fields and click handlers to its layout, and undoes that
 * on unbind. The constructor finds each required view by id and casts it to the field's type. For
 * each of the four click targets it keeps the view and attaches a debouncing listener that calls
 * the matching activity method. unbind clears the fields and listeners and can run only once.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View viewVoiceVerifyCode;

  private View viewSendCode;

  private View viewAppInstruction;

  private View viewLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source view given, lookups search the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding handles the base activity's views first.
    super(target, source);

    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    View view;
    // The voice-code and send-code views are both fields and click targets, so each is found once,
    // cast for its field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_voice_verify_code, "field 'tvVoiceVerifyCode' and method 'showVoiceVerifyCodeDialog'");
    target.tvVoiceVerifyCode = Utils.castView(view, R.id.tv_voice_verify_code, "field 'tvVoiceVerifyCode'", TextView.class);
    viewVoiceVerifyCode = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so a quick double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVoiceVerifyCodeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'btSendCode' and method 'sendVerifyCode'");
    target.btSendCode = Utils.castView(view, R.id.tv_send_code, "field 'btSendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVerifyCode();
      }
    });
    // These two are fields only and get no listener.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etCode'", EditText.class);
    target.cbAutoLogin = Utils.findRequiredViewAsType(source, R.id.cb_auto_login, "field 'cbAutoLogin'", CheckBox.class);
    // tv_app_instruction and tv_login have no fields; their views are kept only so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.tv_app_instruction, "method 'appInstruction'");
    viewAppInstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appInstruction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'loginButtonClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.tvVoiceVerifyCode = null;
    target.btSendCode = null;
    target.etCode = null;
    target.cbAutoLogin = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // listeners.
    viewVoiceVerifyCode.setOnClickListener(null);
    viewVoiceVerifyCode = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewAppInstruction.setOnClickListener(null);
    viewAppInstruction = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
