/*
 * Drives OrderUserActivity for a customer whose mobile arrives as an intent extra. The test pages
 * through that customer's orders, searches another number and opens an order's detail and its
 * delivery. It then builds those two screens from the captured intents to check the requests they
 * send and the rows they lay out.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.store.guide.BackendTest;
import com.store.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderUserTest extends BackendTest {

    @Test
    public void pagesACustomersOrdersAndOpensAnOrderAndItsDelivery() throws Exception {
        logIn(null);
        OrderUserActivity orders = Robolectric.buildActivity(OrderUserActivity.class,
                new Intent().putExtra("mobile", "13700137000")).setup().get();
        RecyclerView rows = orders.findViewById(R.id.swipe_target);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // The first load uses the extra's mobile and starts at page 1.
        assertEquals("13700137000", backend.lastRequest("order_history_kxyl").get("mobile"));
        assertEquals("1", backend.lastRequest("order_history_kxyl").get("page"));

        backend.useVariant("order_history_kxyl", "page2");
        pull((ViewGroup) orders.findViewById(R.id.swipeToLoadLayout), false);
        // The page2 variant returns three orders, which are appended: 10 + 3 = 13.
        waitUntil(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals("2", backend.lastRequest("order_history_kxyl").get("page"));

        // A new number is searched from its first page, in place of the old list.
        backend.useVariant("order_history_kxyl", null);
        EditText mobile = orders.findViewById(R.id.et_mobile);
        mobile.setText("13900139000");
        mobile.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("1", backend.lastRequest("order_history_kxyl").get("page"));
        assertEquals("13900139000", backend.lastRequest("order_history_kxyl").get("mobile"));

        View gift = row((RecyclerView) row(rows, 0).findViewById(R.id.recycler_view), 0);
        gift.performClick();
        Intent toDetail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // A customer's order opens its detail with order_type false. The seller's own orders send
        // true.
        assertFalse(toDetail.getBooleanExtra("order_type", true));
        gift.findViewById(R.id.tv_check_delivery).performClick();
        Intent toDelivery = shadowOf(orders).getNextStartedActivity();
        // The fixture order is flagged for the is_jd_order delivery path.
        assertTrue(toDelivery.getBooleanExtra("is_jd_order", false));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get();
        ViewGroup gifts = detail.findViewById(R.id.layout_gifts);
        waitUntil(() -> gifts.getChildCount() == 1);
        // The detail screen asks for the tapped order's id and lays out one gift row.
        assertEquals("8010", backend.lastRequest("order_info_v2").get("orderid"));
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class, toDelivery).setup().get();
        ViewGroup steps = delivery.findViewById(R.id.layout_delivery);
        waitUntil(() -> steps.getChildCount() == 3);
        // The delivery screen queries by the order's delivery code and lays out three steps.
        assertEquals("SF8010", backend.lastRequest("order_jd_ems").get("deliverycode"));
    }
}
