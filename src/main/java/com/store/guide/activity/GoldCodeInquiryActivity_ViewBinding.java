/*
 * Binds the six view fields of GoldCodeInquiryActivity to their layout ids after the base binding,
 * and clears them on unbind before the base class clears its own. A binding can be unbound once:
 * the first unbind nulls the stored target, and a second call throws.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class GoldCodeInquiryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoldCodeInquiryActivity target;

  @UiThread
  public GoldCodeInquiryActivity_ViewBinding(GoldCodeInquiryActivity target) {
    // With no explicit root, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldCodeInquiryActivity_ViewBinding(GoldCodeInquiryActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type fails here, with an error that names the field.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
    target.etGoldCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etGoldCode'", EditText.class);
    target.tvGoldCode = Utils.findRequiredViewAsType(source, R.id.tv_gold_code, "field 'tvGoldCode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_gold_code_status, "field 'tvStatus'", TextView.class);
    target.tvConsumedTime = Utils.findRequiredViewAsType(source, R.id.tv_consumed_time, "field 'tvConsumedTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldCodeInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is caught by the null check.
    this.target = null;

    target.contentLayout = null;
    target.etGoldCode = null;
    target.tvGoldCode = null;
    target.tvProductName = null;
    target.tvStatus = null;
    target.tvConsumedTime = null;

    // The parent's bindings are cleared last.
    super.unbind();
  }
}
