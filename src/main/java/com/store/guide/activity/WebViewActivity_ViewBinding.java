/*
 * Binds WebViewActivity's progress bar, web view and reload text from the layout and routes taps
 * on the reload text to reload, after the base binding has bound the shared toolbar and drawer
 * views. unbind clears these fields and the click listener, then passes on to the base unbind.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;
import com.store.guide.widget.WebViewProgressBar;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebViewActivity target;

    private View tvReloadView;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        // Base fields are bound first, so the toolbar and drawer exist before these.
        super(target, source);
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress,
                "field 'progressBar'", WebViewProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'",
                WebView.class);
        View view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method "
                + "'reload'");
        target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
        tvReloadView = view;
        // Debounced, so a quick double tap triggers reload once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.reload();
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.webView = null;
        target.tvReload = null;

        // Removing the listener stops the reload view holding the activity through its callback.
        tvReloadView.setOnClickListener(null);
        tvReloadView = null;

        super.unbind();
    }
}
