/*
 * Finds the LinearLayout under the image_layout id in a ModuleType13ViewHolder's item view and
 * stores it in the holder; unbind clears that field and forgets the holder.
 */
package com.store.guide.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class MallAdapter$ModuleType13ViewHolder_ViewBinding implements Unbinder {
  private MallAdapter.ModuleType13ViewHolder holder;

  @UiThread
  public MallAdapter$ModuleType13ViewHolder_ViewBinding(MallAdapter.ModuleType13ViewHolder holder, View view) {
    this.holder = holder;
    holder.imageLayout = Utils.findRequiredViewAsType(view, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MallAdapter.ModuleType13ViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imageLayout = null;
  }
}
