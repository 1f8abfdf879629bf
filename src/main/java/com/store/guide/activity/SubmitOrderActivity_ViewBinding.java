/*
 * Connects SubmitOrderActivity's annotated view fields and click handlers to views found under a
 * given root, and clears them again on unbind. The constructor looks up each view by id and
 * assigns it to the activity's field. It also wires the submit button and the address row to
 * submitOrder and setAddress. It keeps the two clicked views so unbind can detach their listeners,
 * and keeps the activity reference so it can detect a second unbind. Each assignment here must
 * match a @BindView or @OnClick in the activity by both id and type.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class SubmitOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubmitOrderActivity target;

  private View submitButtonView;
  private View setAddressView;

  /**
   * The activity's decor view is used as the root, so views anywhere in its window can be found.
   */
  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvNoStorage = Utils.findRequiredViewAsType(source, R.id.tv_no_storage, "field 'tvNoStorage'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvPrice'", TextView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvTotalPrice'", TextView.class);
    target.tvScoreMinus = Utils.findRequiredViewAsType(source, R.id.tv_score_minus, "field 'tvScoreMinus'", TextView.class);
    target.layoutBrandActivity = Utils.findRequiredViewAsType(source, R.id.layout_brand_activity, "field 'layoutBrandActivity'", LinearLayout.class);
    // The button is looked up once, then serves both as the btSubmitOrder field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.bt_submit_order, "field 'btSubmitOrder' and method 'submitOrder'");
    target.btSubmitOrder = Utils.castView(view, R.id.bt_submit_order, "field 'btSubmitOrder'", TextView.class);
    submitButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls submitOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOrder();
      }
    });
    target.noAddressLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_address, "field 'noAddressLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
    // The address row is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.layout_set_address, "method 'setAddress'");
    setAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddress();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.ivGift = null;
    target.tvNoStorage = null;
    target.tvGiftName = null;
    target.tvPrice = null;
    target.tvGiftCount = null;
    target.tvAttribute = null;
    target.tvTotalPrice = null;
    target.tvScoreMinus = null;
    target.layoutBrandActivity = null;
    target.btSubmitOrder = null;
    target.noAddressLayout = null;
    target.contentLayout = null;

    // Detaching the listeners drops their references to the activity, whose fields were just
    // cleared.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    setAddressView.setOnClickListener(null);
    setAddressView = null;

    super.unbind();
  }
}
