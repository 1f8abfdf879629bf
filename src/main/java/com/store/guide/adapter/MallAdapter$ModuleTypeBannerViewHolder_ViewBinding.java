/*
 * Finds a ViewPager and the LinearLayout bound as indicator in the item view and stores them in a
 * ModuleTypeBannerViewHolder; unbind sets both back to null.
 */
package com.store.guide.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class MallAdapter$ModuleTypeBannerViewHolder_ViewBinding implements Unbinder {
  private MallAdapter.ModuleTypeBannerViewHolder holder;

  @UiThread
  public MallAdapter$ModuleTypeBannerViewHolder_ViewBinding(MallAdapter.ModuleTypeBannerViewHolder holder, View view) {
    this.holder = holder;
    holder.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The field is named indicator but the id is layout_indicator; MallAdapter passes this layout
    // to the pager's adapter.
    holder.indicator = Utils.findRequiredViewAsType(view, R.id.layout_indicator, "field 'indicator'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MallAdapter.ModuleTypeBannerViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.viewPager = null;
    holder.indicator = null;
  }
}
