/*
 * Fills the code, status, product name and gold TextViews of ScanResultAdapter.ViewHolder from a
 * scan-result row and nulls them in unbind.
 */
package com.store.guide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class ScanResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanResultAdapter.ViewHolder target;

  @UiThread
  public ScanResultAdapter$ViewHolder_ViewBinding(ScanResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // tvGold is looked up at tv_code_gold; any missing or non-TextView id makes its lookup throw
    // with the quoted field name.
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_code_gold, "field 'tvGold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means unbind works once; a second call throws IllegalStateException.
    this.target = null;

    target.tvCode = null;
    target.tvStatus = null;
    target.tvProductName = null;
    target.tvGold = null;
  }
}
