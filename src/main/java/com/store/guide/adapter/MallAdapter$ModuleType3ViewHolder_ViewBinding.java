/*
 * Fills a ModuleType3ViewHolder's nested RecyclerView and available-gold TextView from its item
 * view, each by a required id lookup with a class check, and unbind nulls both fields.
 */
package com.store.guide.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class MallAdapter$ModuleType3ViewHolder_ViewBinding implements Unbinder {
  private MallAdapter.ModuleType3ViewHolder holder;

  @UiThread
  public MallAdapter$ModuleType3ViewHolder_ViewBinding(MallAdapter.ModuleType3ViewHolder holder, View view) {
    this.holder = holder;
    // A missing id or a view of another class throws here, naming the field.
    holder.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    holder.tvGoldAvailable = Utils.findRequiredViewAsType(view, R.id.tv_gold_available, "field 'tvGoldAvailable'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MallAdapter.ModuleType3ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes any later unbind throw instead of running
    // twice.
    this.holder = null;

    holder.recyclerView = null;
    holder.tvGoldAvailable = null;
  }
}
