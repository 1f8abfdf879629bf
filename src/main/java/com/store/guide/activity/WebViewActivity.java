/*
 * Hosts a web page whose address comes from the "url" intent extra and lets the page's script call
 * back into the activity. initData sets up the WebView with script, DOM storage, database and
 * cache support, registers this activity under the name EarnMore, and loads the page. The page can
 * ask for a gift lookup, open a gift detail screen, or flag that it wants account data, which
 * onPageFinished then pushes back by running app_callback. The chrome client drives a progress bar
 * that animates to full and fades out, while load errors hide the page and show a reload text
 * instead.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.model.GiftDetailModel;
import com.store.guide.request.GiftAction;
import com.store.guide.util.AppUtils;
import com.store.guide.widget.WebViewProgressBar;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {
    /**
     * Appended to the app's private files directory to form the web cache path, e.g.
     * <filesDir>/webcache.
     */
    private static final String WEB_CACHE_DIR = "/webcache";
    /**
     * Page address read once in initData; it is also passed to AppUtils.followLink with every
     * intercepted link.
     */
    private String url;
    @BindView(R.id.web_view_progress)
    WebViewProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_reload)
    TextView tvReload;

    /**
     * True while the final animation to 100 runs, so repeated progress reports at or above 80
     * don't start it again; cleared in that animation's finish listener.
     */
    private boolean progressAnimating = false;
    /**
     * Set by the page through getAccountInfo and consumed by the next onPageFinished, which sends
     * account data once and clears it.
     */
    private boolean accountInfoRequested = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        // initData runs from BaseActivity.onCreate after views are bound, so webView is already
        // set here; a missing extra leaves url null and it is passed to loadUrl as is.
        url = getIntent().getStringExtra("url");
        initWebView();
    }

    //初始化WebView
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        //设置和js交互
        webSettings.setJavaScriptEnabled(true);
        // Registers this activity itself, so every @JavascriptInterface method below is callable
        // from page script under the name EarnMore.
        webView.addJavascriptInterface(this, "EarnMore");
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置setWebChromeClient对象
        webView.setWebChromeClient(chromeClient);
        //设置setWebViewClient对象
        webView.setWebViewClient(webViewClient);

        // 优先使用缓存:
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        //设置缓存路径
        String cacheDirPath = getFilesDir().getAbsolutePath() + WEB_CACHE_DIR;
        // The cache path is set before the app cache is switched on below.
        webSettings.setAppCachePath(cacheDirPath);
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);

        webView.loadUrl(url);
    }

    //把账号信息回传给网页
    private void sendAccountInfo() {
        // Built from the current account model; the object reaches the page through its toString
        // inside the script call.
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("shopUserID", App.getAccountModel().getSellerId());
            dataJson.put("managerID", App.getAccountModel().getManagerId());
            dataJson.put("clerkid", App.getAccountModel().getClerkId());
            dataJson.put("isShopUser", App.getAccountModel().isSeller());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs the page's app_callback with the object as a literal, e.g.
        // app_callback({"shopUserID":...,"isShopUser":true}).
        webView.loadUrl("javascript:app_callback(" + dataJson + ")");
    }

    //查询礼品详情
    @JavascriptInterface
    public void checkGiftDetail(String giftId) {
        // The reply arrives later in onDataObject under this same tag, which opens the order
        // screen.
        GiftAction giftAction = new GiftAction(this, "gift_info_v3");
        // The lookup uses getSellerGoldId, not the seller id that sendAccountInfo gives the page.
        giftAction.addParam("userId", String.valueOf(App.getAccountModel().getSellerGoldId()));
        giftAction.addParam("giftId", giftId);
        giftAction.send();
    }

    //打开礼品详情页
    @JavascriptInterface
    public void enterGiftDetailActivity(String giftId) {
        Intent intent = new Intent(this, GiftDetailActivity.class);
        // String.valueOf turns a null giftId into the text "null", so the extra is never a null
        // reference.
        intent.putExtra("gift_id", String.valueOf(giftId));
        startActivity(intent);
    }

    //页面加载完成后回传账号信息
    @JavascriptInterface
    public void getAccountInfo() {
        // Only records the request; sending waits for onPageFinished so app_callback runs after
        // the page has loaded.
        accountInfoRequested = true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.app_name;
    }

    @OnClick(R.id.tv_reload)
    public void reload() {
        // Undoes showLoadError: hides the reload text and shows the page again before reloading.
        tvReload.setVisibility(View.INVISIBLE);
        webView.setVisibility(View.VISIBLE);
        webView.reload();
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation goes to AppUtils.followLink with the view, the new URL and the
            // start URL; returning true stops the WebView from loading it itself.
            AppUtils.followLink(view, url, WebViewActivity.this.url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (accountInfoRequested) {
                sendAccountInfo();
                accountInfoRequested = false;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书校验失败时停止加载
            sslErrorHandler.cancel();
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // Any load error hides the page and ends with the reload text shown.
            showLoadError();
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Brings the bar back after an earlier fade-out left it INVISIBLE.
            if (View.INVISIBLE == progressBar.getVisibility()) {
                progressBar.setVisibility(View.VISIBLE);
            }

            // Below 80 the bar follows the reported value; at 80 or more it animates to 100 over
            // 2500 ms, then finishLoading(true) hides the reload text and fades the bar. E.g.
            // reports of 85, 90 and 100 start only one animation, since progressAnimating is set
            // after the first.
            if (newProgress >= 80) {
                if (progressAnimating) return;
                progressBar.animateProgress(100, 2500, new WebViewProgressBar.OnProgressFinishedListener() {
                    @Override
                    public void onFinished() {
                        finishLoading(true);
                        progressAnimating = false;
                    }
                });
                progressAnimating = true;
            } else {
                progressBar.setNormalProgress(newProgress);
            }
        }

        // These overrides only pass through to the default chrome client.
        @Override
        public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
            return super.onCreateWindow(webView, b, b1, message);
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1,
                                 JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return super.getDefaultVideoPoster();
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1,
                                   JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1,
                                  String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }
    };

    //加载错误
    private void showLoadError() {
        // Hides the page, then plays the bar to 80 and on to 100, 2500 ms each, before
        // finishLoading(false) shows the reload text.
        webView.setVisibility(View.INVISIBLE);
        //处理进度条显示
        if (View.INVISIBLE == progressBar.getVisibility()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.animateProgress(80, 2500, new WebViewProgressBar.OnProgressFinishedListener() {
            @Override
            public void onFinished() {
                progressBar.animateProgress(100, 2500, new WebViewProgressBar.OnProgressFinishedListener() {
                    @Override
                    public void onFinished() {
                        finishLoading(false);
                    }
                });
            }
        });
    }

    /**
     * Shared end step for success and error: pins the bar at 100, shows the reload text only when
     * isLoadFinished is false, then fades the bar out.
     */
    private void finishLoading(boolean isLoadFinished) {
        progressBar.setNormalProgress(100);
        tvReload.setVisibility(isLoadFinished ? View.INVISIBLE : View.VISIBLE);
        startProgressFadeOut();
    }

    private void startProgressFadeOut() {
        AnimationSet animationSet = createFadeAnimation();
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Leaving the bar INVISIBLE lets onProgressChanged and showLoadError detect it and
                // show it again on the next load.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        progressBar.startAnimation(animationSet);
    }

    private AnimationSet createFadeAnimation() {
        // One-second fade from fully opaque to transparent.
        AnimationSet animationSet = new AnimationSet(this, null);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the activity closes only when there is none.
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDataObject(String tag, JSONObject object) {
        if ("gift_info_v3".equals(tag)) {
            Gson gson = new Gson();
            GiftDetailModel giftDetailModel = gson.fromJson(object.toString(), GiftDetailModel.class);
            // Skips navigation when the reply arrives after the activity has begun closing.
            if (!isFinishing() && null != giftDetailModel) {
                // The gift is marked free before it is converted and handed to the order screen.
                giftDetailModel.setFree(true);
                Intent intent = new Intent(this, SubmitOrderActivity.class);
                intent.putExtra("gift_model", giftDetailModel.transferToGiftModel(giftDetailModel));
                startActivity(intent);
            }
        }
    }
}
