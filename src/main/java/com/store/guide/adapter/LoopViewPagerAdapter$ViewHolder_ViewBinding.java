/*
 * Binds a LoopViewPagerAdapter.ViewHolder's ivBanner field to the ImageView with id iv_banner
 * under the source view, and unbind clears that field again.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class LoopViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoopViewPagerAdapter.ViewHolder target;

  @UiThread
  public LoopViewPagerAdapter$ViewHolder_ViewBinding(LoopViewPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoopViewPagerAdapter.ViewHolder target = this.target;
    // Unbind works once: target is cleared right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
