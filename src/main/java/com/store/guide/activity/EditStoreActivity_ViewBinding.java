/*
 * Binds the store-editing screen's five views into the activity and routes clicks on the location
 * text to selectAddress and clicks on the submit button to submitEdit, each through a debounced
 * listener. The two click sources are kept in this class so that unbind, which may run only once,
 * can remove their listeners, clear the activity's fields and then call the base unbind.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class EditStoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditStoreActivity target;

  private View locationView;

  private View submitEditView;

  @UiThread
  public EditStoreActivity_ViewBinding(EditStoreActivity target) {
    // Binds against the window's decor view, so the ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStoreActivity_ViewBinding(final EditStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or has
    // another view type.
    target.tvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_number, "field 'tvStoreNumber'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // tv_location is both a field and a click source, so the view is found once and cast for the
    // field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'selectAddress'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The submit button is not an activity field; it is held here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit_edit, "method 'submitEdit'");
    submitEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitEdit();
      }
    });
  }

  @Override
  public void unbind() {
    EditStoreActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreNumber = null;
    target.etContact = null;
    target.etMobile = null;
    target.tvLocation = null;
    target.etRemark = null;

    // The anonymous listeners reference the activity, so removing them stops these views from
    // keeping it alive.
    locationView.setOnClickListener(null);
    locationView = null;
    submitEditView.setOnClickListener(null);
    submitEditView = null;

    super.unbind();
  }
}
