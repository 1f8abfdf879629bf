/*
 * Binds the store name TextView and the CheckBox of RelateStoreAdapter.ViewHolder from an inflated
 * store row and nulls both in unbind.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class RelateStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelateStoreAdapter.ViewHolder target;

  @UiThread
  public RelateStoreAdapter$ViewHolder_ViewBinding(RelateStoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // cb_store must hold a CheckBox; otherwise this lookup throws with the quoted field name.
    target.cbStore = Utils.findRequiredViewAsType(source, R.id.cb_store, "field 'cbStore'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelateStoreAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.cbStore = null;
  }
}
