/*
 * Binds a ModuleType17Adapter.ViewHolder's gift image, gift name and gold text fields to the views
 * with ids iv_gift, tv_gift_name and tv_gold under the source view; unbind sets them back to null.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class ModuleType17Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ModuleType17Adapter.ViewHolder target;

  @UiThread
  public ModuleType17Adapter$ViewHolder_ViewBinding(ModuleType17Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleType17Adapter.ViewHolder target = this.target;
    // Unbind may run only once: target is nulled right after this check, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvGiftName = null;
    target.tvGold = null;
  }
}
