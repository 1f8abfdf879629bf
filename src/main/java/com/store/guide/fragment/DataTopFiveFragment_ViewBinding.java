/*
 * Binds the single list view of DataTopFiveFragment by its id. unbind clears that field and, after
 * the first call, throws on any further call.
 */
package com.store.guide.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class DataTopFiveFragment_ViewBinding implements Unbinder {
  private DataTopFiveFragment target;

  @UiThread
  public DataTopFiveFragment_ViewBinding(DataTopFiveFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTopFiveFragment target = this.target;
    // A null target means unbind has already run once, so a second call is rejected and does not
    // pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
