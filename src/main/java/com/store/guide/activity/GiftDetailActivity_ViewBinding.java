/*
 * Wires a GiftDetailActivity's view fields to views found by id, and hooks four clickable views to
 * the activity's setAddress, exchangeGift, decreaseNum and increaseNum methods through debouncing
 * listeners. The constructor runs the base binding first, then fills the fields. It keeps the four
 * clicked views in private fields so unbind can detach their listeners later. unbind works once
 * per binding: it nulls the stored target first, so a second call throws, then clears each field
 * and listener before handing over to the base unbind.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;
import com.store.guide.widget.SingleRadioButton;
import com.store.guide.widget.SquareImageView;
import com.tencent.smtt.sdk.WebView;

public class GiftDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set from construction until unbind; null marks the bindings as already cleared.
   */
  private GiftDetailActivity target;

  /**
   * The clicked views are kept here, apart from the activity's fields, so unbind can still reach
   * them after it has nulled those fields.
   */
  private View viewConsigneeAddress;

  private View viewExchange;

  private View viewDecrease;

  private View viewIncrease;

  /**
   * With no explicit root, every id below is searched for in the whole window's decor view.
   */
  @UiThread
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    // The base binding runs first, so the parent class's fields are bound before this screen's
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift_detail, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvPrice'", TextView.class);
    target.editableLayout = Utils.findRequiredViewAsType(source, R.id.editable_layout, "field 'editableLayout'", LinearLayout.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    target.babaSpecialLayout = Utils.findRequiredViewAsType(source, R.id.baba_special_layout, "field 'babaSpecialLayout'", LinearLayout.class);
    target.colorTagLayout = Utils.findRequiredViewAsType(source, R.id.color_tag_layout, "field 'colorTagLayout'", LinearLayout.class);
    target.sizeTagLayout = Utils.findRequiredViewAsType(source, R.id.size_tag_layout, "field 'sizeTagLayout'", LinearLayout.class);
    target.rbSize = Utils.findRequiredViewAsType(source, R.id.rb_size, "field 'rbSize'", SingleRadioButton.class);
    target.rbColor = Utils.findRequiredViewAsType(source, R.id.rb_color, "field 'rbColor'", SingleRadioButton.class);
    target.etGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'etGiftCount'", EditText.class);
    // The address view is looked up once and used twice: it is cast into the field and also given
    // the click handler, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_consignee_address, "field 'tvAddress' and method 'setAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_consignee_address, "field 'tvAddress'", TextView.class);
    viewConsigneeAddress = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has moved
    // on, so a quick double tap reaches setAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAddress();
      }
    });
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", SquareImageView.class);
    target.wbBasicInfo = Utils.findRequiredViewAsType(source, R.id.wb_basic_info, "field 'wbBasicInfo'", WebView.class);
    target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_layout, "field 'qrCodeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'btnExchange' and method 'exchangeGift'");
    target.btnExchange = Utils.castView(view, R.id.tv_exchange, "field 'btnExchange'", TextView.class);
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exchangeGift();
      }
    });
    target.rlExchange = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'rlExchange'", RelativeLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'layoutContent'", RelativeLayout.class);
    // The decrease and increase views bind only a handler and no field, so these stored references
    // are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_decrease_num, "method 'decreaseNum'");
    viewDecrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.decreaseNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_increase_num, "method 'increaseNum'");
    viewIncrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.increaseNum();
      }
    });
  }

  @Override
  public void unbind() {
    GiftDetailActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivGift = null;
    target.tvGiftName = null;
    target.tvPrice = null;
    target.editableLayout = null;
    target.codeLayout = null;
    target.babaSpecialLayout = null;
    target.colorTagLayout = null;
    target.sizeTagLayout = null;
    target.rbSize = null;
    target.rbColor = null;
    target.etGiftCount = null;
    target.tvAddress = null;
    target.ivQrCode = null;
    target.wbBasicInfo = null;
    target.qrCodeLayout = null;
    target.btnExchange = null;
    target.rlExchange = null;
    target.layoutContent = null;

    // Removing the listeners drops the anonymous classes, which hold the captured target and would
    // otherwise keep the activity reachable from its views.
    viewConsigneeAddress.setOnClickListener(null);
    viewConsigneeAddress = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewDecrease.setOnClickListener(null);
    viewDecrease = null;
    viewIncrease.setOnClickListener(null);
    viewIncrease = null;

    // The base unbind comes last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
