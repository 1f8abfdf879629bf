/*
 * Binds the fragment's list field to recycler_view in its layout and throws if it is missing;
 * unbind clears the field, and a second unbind throws.
 */
package com.store.guide.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class DataRegularFragment_ViewBinding implements Unbinder {
  private DataRegularFragment target;

  @UiThread
  public DataRegularFragment_ViewBinding(DataRegularFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRegularFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
