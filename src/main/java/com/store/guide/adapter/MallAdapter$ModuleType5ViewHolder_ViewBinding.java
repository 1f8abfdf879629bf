/*
 * Fills a ModuleType5ViewHolder's RoundedImageView and RecyclerView from its item view by required
 * id lookups, and unbind sets both fields back to null.
 */
package com.store.guide.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.store.guide.R;

public class MallAdapter$ModuleType5ViewHolder_ViewBinding implements Unbinder {
  private MallAdapter.ModuleType5ViewHolder holder;

  @UiThread
  public MallAdapter$ModuleType5ViewHolder_ViewBinding(MallAdapter.ModuleType5ViewHolder holder, View view) {
    this.holder = holder;
    // The field is named imageView but the id looked up is iv_ad; renaming either side must keep
    // this pair in step with the @BindView on the holder.
    holder.imageView = Utils.findRequiredViewAsType(view, R.id.iv_ad, "field 'imageView'", RoundedImageView.class);
    holder.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MallAdapter.ModuleType5ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imageView = null;
    holder.recyclerView = null;
  }
}
