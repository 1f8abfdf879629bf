/*
 * Wires the four views of a ScoreAdapter.ViewHolder from its row view and later releases them. The
 * constructor looks each view up by id and casts it, and unbind nulls the same fields. Unbind
 * works once per binding: a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class ScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreAdapter.ViewHolder target;

  @UiThread
  public ScoreAdapter$ViewHolder_ViewBinding(ScoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the given class; the quoted field name goes into that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'scoreLayout'", LinearLayout.class);
    target.tvScoreValue = Utils.findRequiredViewAsType(source, R.id.tv_score_value, "field 'tvScoreValue'", TextView.class);
    target.tvScoreRemark = Utils.findRequiredViewAsType(source, R.id.tv_score_remark, "field 'tvScoreRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.tvDate = null;
    target.scoreLayout = null;
    target.tvScoreValue = null;
    target.tvScoreRemark = null;
  }
}
