/*
 * Binds the six view fields of GoldHistoryActivity, among them the pull-to-load layout and the
 * list, after the base binding. unbind nulls them before the base class clears its own. A second
 * unbind on the same binding throws, because the stored target is cleared first.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class GoldHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoldHistoryActivity target;

  @UiThread
  public GoldHistoryActivity_ViewBinding(GoldHistoryActivity target) {
    // With no root view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldHistoryActivity_ViewBinding(GoldHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_fuck, "field 'layoutUserInfo'", LinearLayout.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvUserGold = Utils.findRequiredViewAsType(source, R.id.tv_user_gold, "field 'tvUserGold'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check catches a repeated call.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.etMobile = null;
    target.layoutUserInfo = null;
    target.tvUserMobile = null;
    target.tvUserGold = null;

    super.unbind();
  }
}
