/*
 * Binds the three content views of FilterFragment and connects the confirm button to onConfirm.
 * The button is not stored in any fragment field. This class keeps its own reference to it so that
 * unbind can remove the listener.
 */
package com.store.guide.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  private View confirmButtonView;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.recyclerViewSort = Utils.findRequiredViewAsType(source, R.id.recycler_view_sort, "field 'recyclerViewSort'", RecyclerView.class);
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag_history, "field 'recyclerViewTag'", RecyclerView.class);
    View view;
    // Only a method is bound to this id, so the view goes to confirmButtonView and not to a
    // fragment field.
    view = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onConfirm'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.recyclerViewSort = null;
    target.recyclerViewTag = null;

    // Removing the listener drops its captured fragment reference. unbind must run once, because a
    // second call throws before reaching this point.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
