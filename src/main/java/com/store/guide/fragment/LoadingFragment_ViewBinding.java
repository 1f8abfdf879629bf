/*
 * Binds the loading image and message text of LoadingFragment by their ids. The fragment creates
 * this binding through ButterKnife.bind in onCreateView. unbind nulls both fields and throws if it
 * is called again.
 */
package com.store.guide.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class LoadingFragment_ViewBinding implements Unbinder {
  private LoadingFragment target;

  @UiThread
  public LoadingFragment_ViewBinding(LoadingFragment target, View source) {
    this.target = target;

    target.loadingMsg = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'loadingMsg'", TextView.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so the null check rejects a repeated unbind.
    LoadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingMsg = null;
    target.loadingImg = null;
  }
}
