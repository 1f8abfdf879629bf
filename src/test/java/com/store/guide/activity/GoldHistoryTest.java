/*
 * Checks the paged gold history of one customer, picked by mobile number in the intent. It covers
 * the first page of ten rows, a failed load that the next pull retries, and a refresh that drops
 * back to page one. Backend variants choose each reply, and the adapter's item count shows how
 * many pages are loaded.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.guide.BackendTest;
import com.store.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GoldHistoryTest extends BackendTest {

    @Test
    public void pagesTheHistoryTenRowsAtATimeWithTheTotal() throws Exception {
        logIn(null);
        GoldHistoryActivity history = Robolectric.buildActivity(GoldHistoryActivity.class,
                new Intent().putExtra("mobile", "13700137000")).setup().get();
        RecyclerView rows = history.findViewById(R.id.swipe_target);
        ViewGroup swipe = history.findViewById(R.id.swipeToLoadLayout);
        TextView gold = history.findViewById(R.id.tv_user_gold);
        // The header row comes first.
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        assertEquals("1", backend.lastRequest("user_goldhistory_kxyl").get("page"));
        assertEquals("10", backend.lastRequest("user_goldhistory_kxyl").get("pageSize"));
        assertEquals("101", backend.lastRequest("user_goldhistory_kxyl").get("kxyl_user_id"));
        assertEquals("Gold 100", gold.getText().toString());
        assertEquals("Customer 13700137000", ((TextView) history.findViewById(R.id.tv_user_mobile)).getText().toString());

        // A page that gets no answer is asked for again by the next pull.
        backend.useVariant("user_goldhistory_kxyl", "unreachable");
        // A pull with false asks for the next page, as the page 2 request below shows, while true
        // goes back to page 1.
        pull(swipe, false);
        // The unreachable reply only raises a network-error toast and leaves the count at 11, so
        // the next pull still asks for page 2.
        waitUntil(() -> history.getString(R.string.toast_msg_network_error).equals(ShadowToast.getTextOfLatestToast()));
        backend.useVariant("user_goldhistory_kxyl", "page2");
        pull(swipe, false);
        waitUntil(() -> rows.getAdapter().getItemCount() == 21);
        assertEquals("2", backend.lastRequest("user_goldhistory_kxyl").get("page"));
        // The gold total follows the latest reply, 200 from page two, and returns to 100 after the
        // refresh.
        assertEquals("Gold 200", gold.getText().toString());

        // A null variant clears the choice, so the default reply is served again.
        backend.useVariant("user_goldhistory_kxyl", null);
        pull(swipe, true);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        assertEquals("1", backend.lastRequest("user_goldhistory_kxyl").get("page"));
        assertEquals("Gold 100", gold.getText().toString());
    }
}
