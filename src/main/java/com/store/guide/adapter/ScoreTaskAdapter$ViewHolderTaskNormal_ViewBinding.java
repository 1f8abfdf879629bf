/*
 * Attaches the remark TextView and the nested task RecyclerView of a
 * ScoreTaskAdapter.ViewHolderTaskNormal, found in its row view, and later detaches them. unbind
 * nulls both fields and clears the stored target, so a second call throws IllegalStateException.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class ScoreTaskAdapter$ViewHolderTaskNormal_ViewBinding implements Unbinder {
  private ScoreTaskAdapter.ViewHolderTaskNormal target;

  @UiThread
  public ScoreTaskAdapter$ViewHolderTaskNormal_ViewBinding(ScoreTaskAdapter.ViewHolderTaskNormal target,
      View source) {
    this.target = target;

    target.tvTaskRemark = Utils.findRequiredViewAsType(source, R.id.tv_task_remark, "field 'tvTaskRemark'", TextView.class);
    // The nested list must be a RecyclerView with this id; otherwise the lookup throws, naming
    // field 'recyclerView'.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.task_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreTaskAdapter.ViewHolderTaskNormal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskRemark = null;
    target.recyclerView = null;
  }
}
