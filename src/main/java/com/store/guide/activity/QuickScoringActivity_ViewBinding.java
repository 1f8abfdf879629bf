/*
 * Binds the quick scoring screen's mobile field and two ad views, and routes taps on the next
 * button to next(). It uses the window's decor view as the root unless another view is given.
 * Unbind clears the fields, detaches the click listener and then lets the base binding release its
 * views. A second unbind throws.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class QuickScoringActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QuickScoringActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View nextView;

    @UiThread
    public QuickScoringActivity_ViewBinding(QuickScoringActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuickScoringActivity_ViewBinding(final QuickScoringActivity target, View source) {
        super(target, source);

        this.target = target;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", LinearLayout.class);
        target.ivAdAYD = Utils.findRequiredViewAsType(source, R.id.iv_ad_ayd, "field 'ivAdAYD'", ImageView.class);
        nextView = Utils.findRequiredView(source, R.id.tv_next, "method 'next'");
        // The debouncing listener ignores repeated taps that arrive before it re-enables, so a
        // quick double tap does not send the user check twice.
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        QuickScoringActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.layoutAd = null;
        target.ivAdAYD = null;

        // Removing the listener stops a late tap from calling next() on the released activity.
        nextView.setOnClickListener(null);
        nextView = null;

        super.unbind();
    }
}
