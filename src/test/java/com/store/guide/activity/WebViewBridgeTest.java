/*
 * Checks WebViewActivity, which loads the url extra and registers a JavaScript interface named
 * EarnMore on its WebView. The test calls the bridge methods as page script would and checks what
 * they start. It then drives the WebViewClient to see which links stay in the view and how the
 * account reaches the page.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.module.data.Gift;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class WebViewBridgeTest extends BackendTest {

    @Test
    public void thePageOpensGiftsAndGetsTheAccountThroughTheBridge() throws Exception {
        logIn(null);
        Intent intent = new Intent().putExtra("url", "http://localhost/course");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The web_view id names a container, and the WebView is its first child.
        WebView page = (WebView) ((ViewGroup) activity.findViewById(R.id.web_view)).getChildAt(0);
        ShadowWebView shadow = shadowOf(page);
        assertEquals("http://localhost/course", shadow.getLastLoadedUrl());
        // The registered interface is cast to WebViewActivity, so its bridge methods can be called
        // directly, as page script would call them.
        WebViewActivity bridge = (WebViewActivity) shadow.getJavascriptInterface("EarnMore");

        bridge.enterGiftDetailActivity("301");
        // enterGiftDetailActivity passes the id on as the gift_id extra.
        assertEquals("301", shadowOf(activity).getNextStartedActivity().getStringExtra("gift_id"));

        // A gift checked from the page is exchanged for free.
        bridge.checkGiftDetail("301");
        // checkGiftDetail first sends gift_info_v3 with userId 5001, so the submit screen starts
        // only after that reply. peekNextStartedActivity lets the test wait without taking the
        // intent off the queue.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent toSubmit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), toSubmit.getComponent().getClassName());
        assertTrue(((Gift) toSubmit.getSerializableExtra("gift_model")).isFree());
        assertEquals("5001", backend.lastRequest("gift_info_v3").get("userId"));

        // A link on the page's own site opens here, with the bridge; any other goes to the browser.
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "http://localhost/course/2");
        assertEquals("http://localhost/course/2", shadow.getLastLoadedUrl());
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "http://elsewhere.example/course");
        // An outside link leaves the last loaded URL unchanged and instead starts an ACTION_VIEW
        // intent with that link as its data.
        assertEquals("http://localhost/course/2", shadow.getLastLoadedUrl());
        Intent toBrowser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toBrowser.getAction());
        assertEquals("http://elsewhere.example/course", toBrowser.getDataString());

        // The account goes to the page once it has finished loading.
        bridge.getAccountInfo();
        // The account reaches the page as a javascript: URL that calls app_callback with JSON,
        // checked after onPageFinished. For this seller login the JSON carries shopUserID 101 and
        // isShopUser true.
        shadow.getWebViewClient().onPageFinished(page, "http://localhost/course");
        assertEquals("javascript:app_callback({\"shopUserID\":101,\"managerID\":0,\"clerkid\":0,\"isShopUser\":true})",
                shadow.getLastLoadedUrl());
    }
}
