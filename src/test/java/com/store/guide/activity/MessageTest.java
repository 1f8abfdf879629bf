/*
 * Opens MessageActivity over four fixture messages and taps each one. The test checks the unread
 * marker, the read request and the screen that each kind of message leads to, read from the
 * activity's shadow.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.ScanModel;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageTest extends BackendTest {

    @Test
    public void aTappedMessageIsMarkedReadAndOpensWhatItNames() throws Exception {
        logIn(null);
        MessageActivity messages = Robolectric.setupActivity(MessageActivity.class);
        RecyclerView rows = messages.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        View unread = row(rows, 0);
        // A visible status icon marks an unread message. Row 0 is unread and row 1 is already
        // read.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_message_status).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.iv_message_status).getVisibility());

        unread.performClick();
        Intent toGift = shadowOf(messages).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), toGift.getComponent().getClassName());
        assertEquals("302", toGift.getStringExtra("gift_id"));
        // The read request goes out after the tap, so it is awaited. Row 0's icon is then gone
        // without the list reloading.
        waitUntil(() -> backend.lastRequest("user_update_read_notifymessage_tuiguangbao") != null);
        assertEquals("501", backend.lastRequest("user_update_read_notifymessage_tuiguangbao").get("messageid"));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.iv_message_status).getVisibility());

        row(rows, 1).performClick();
        Intent toPage = shadowOf(messages).getNextStartedActivity();
        // Row 1 opens a web page with its link in the url extra. Only the class name's suffix is
        // checked.
        assertEquals("http://localhost/guide", toPage.getStringExtra("url"));
        assertTrue(toPage.getComponent().getClassName().endsWith("WebViewActivity"));

        // A batch result shows at the message's time; "Mall" turns the seller's home to the mall.
        row(rows, 2).performClick();
        // The batch result screen receives a ScanModel built from the message, carrying its time
        // and task id.
        ScanModel scan = (ScanModel) shadowOf(messages).getNextStartedActivity().getSerializableExtra("scan_model");
        assertEquals("2026-12-12 09:30", scan.getBoughtTime());
        assertEquals("T9001", scan.getTaskId());
        row(rows, 3).performClick();
        Intent toMall = shadowOf(messages).getNextStartedActivity();
        assertEquals(SellerActivity.class.getName(), toMall.getComponent().getClassName());
        // The default of 0 means a missing fragment_index fails, so the value 1 proves the mall
        // tab was asked for.
        assertEquals(1, toMall.getIntExtra("fragment_index", 0));
    }
}
