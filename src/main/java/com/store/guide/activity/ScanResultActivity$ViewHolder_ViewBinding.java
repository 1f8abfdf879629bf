/*
 * Fills the four TextViews of a gold-entry result row (code, product name, status, gold) into a
 * ScanResultActivity.ViewHolder when that holder calls ButterKnife.bind. unbind nulls them again
 * and may run only once.
 */
package com.store.guide.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class ScanResultActivity$ViewHolder_ViewBinding implements Unbinder {

    private ScanResultActivity.ViewHolder target;

    @UiThread
    public ScanResultActivity$ViewHolder_ViewBinding(ScanResultActivity.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id, and the quoted text names the field
        // in the message.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanResultActivity.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call hit the guard and throw.
        this.target = null;

        target.tvCode = null;
        target.tvProductName = null;
        target.tvStatus = null;
        target.tvGold = null;
    }
}
