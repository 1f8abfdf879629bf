/*
 * Finds the task picture ImageView of a ScoreTaskAdapter.ViewHolderTaskPicture in its row view and
 * assigns it to the holder, and unbind releases it. The stored target is set to null on unbind, so
 * calling unbind twice throws IllegalStateException.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class ScoreTaskAdapter$ViewHolderTaskPicture_ViewBinding implements Unbinder {
  private ScoreTaskAdapter.ViewHolderTaskPicture target;

  @UiThread
  public ScoreTaskAdapter$ViewHolderTaskPicture_ViewBinding(
      ScoreTaskAdapter.ViewHolderTaskPicture target, View source) {
    this.target = target;

    // Throws if iv_task_picture is missing from source or is not an ImageView.
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task_picture, "field 'ivTask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreTaskAdapter.ViewHolderTaskPicture target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTask = null;
  }
}
