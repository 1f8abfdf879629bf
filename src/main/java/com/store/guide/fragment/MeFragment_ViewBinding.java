/*
 * Connects a MeFragment to its inflated view. The constructor fills seven TextView fields of the
 * fragment from the layout. It also puts a click listener on eight layout rows, each of which
 * calls one fragment method. The clickable rows are kept in this object so that unbind can remove
 * their listeners again. unbind also clears the fragment's fields and may run only once: a second
 * call finds target cleared and throws.
 */
package com.store.guide.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here marks the bindings as already
   * released.
   */
  private MeFragment target;
  private View viewEnterRedPacket;
  private View viewScoreDetail;
  private View viewScoreTask;
  private View viewStoreInfo;
  private View viewManageAddress;
  private View viewManageTag;
  private View viewMyOrder;
  private View viewEnterSetting;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, and the
    // quoted text names the field in that error.
    target.tvSellerMobile = Utils.findRequiredViewAsType(source, R.id.tv_seller_mobile, "field 'tvSellerMobile'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvAreaRank = Utils.findRequiredViewAsType(source, R.id.tv_area_ranking, "field 'tvAreaRank'", TextView.class);
    target.tvAvailableScore = Utils.findRequiredViewAsType(source, R.id.tv_available_score, "field 'tvAvailableScore'", TextView.class);
    target.tvMonthlyScore = Utils.findRequiredViewAsType(source, R.id.tv_monthly_score, "field 'tvMonthlyScore'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_manege_user_count, "field 'tvMemberCount'", TextView.class);
    // One local is reused for all eight clickable rows, and each row is also saved in its own
    // field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_red_packet, "method 'enterRedPacket'");
    viewEnterRedPacket = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterRedPacket();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_score_detail, "method 'scoreDetail'");
    viewScoreDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_score_task, "method 'scoreTask'");
    viewScoreTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_info, "method 'storeInfo'");
    viewStoreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_manage_address, "method 'manageAddress'");
    viewManageAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_manage_tag, "method 'manageTag'");
    viewManageTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageTag();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_order, "method 'myOrder'");
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'enterSetting'");
    viewEnterSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field first, so a repeated unbind hits the check
    // below instead of clearing twice.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here these fields are null, so the fragment must not touch its views after unbind.
    target.tvSellerMobile = null;
    target.tvShopName = null;
    target.tvTotalScore = null;
    target.tvAreaRank = null;
    target.tvAvailableScore = null;
    target.tvMonthlyScore = null;
    target.tvMemberCount = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which refer
    // to the fragment.
    viewEnterRedPacket.setOnClickListener(null);
    viewEnterRedPacket = null;
    viewScoreDetail.setOnClickListener(null);
    viewScoreDetail = null;
    viewScoreTask.setOnClickListener(null);
    viewScoreTask = null;
    viewStoreInfo.setOnClickListener(null);
    viewStoreInfo = null;
    viewManageAddress.setOnClickListener(null);
    viewManageAddress = null;
    viewManageTag.setOnClickListener(null);
    viewManageTag = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewEnterSetting.setOnClickListener(null);
    viewEnterSetting = null;
  }
}
