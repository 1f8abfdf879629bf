/*
 * Binds a ModuleType5Adapter.ViewHolder's imageView field to the RoundedImageView with id
 * image_view under the source view, and unbind clears it.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.store.guide.R;

public class ModuleType5Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ModuleType5Adapter.ViewHolder target;

  @UiThread
  public ModuleType5Adapter$ViewHolder_ViewBinding(ModuleType5Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleType5Adapter.ViewHolder target = this.target;
    // Target is nulled right after this check, so unbind can run only once; another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
