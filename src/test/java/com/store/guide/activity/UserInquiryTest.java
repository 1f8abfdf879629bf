/*
 * Checks the customer inquiry screen. It is reached from the seller home and lists customers. Its
 * end-side drawer offers sort options and a tag history, and confirming the picks sends a reload
 * of the list. slide runs the drawer's movement by advancing the main looper and drawing the
 * window; it is needed after each open or close before asking whether the drawer is visible. The
 * second test covers a shop whose tag list reply is the none variant.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;

import com.store.guide.BackendTest;
import com.store.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;

public class UserInquiryTest extends BackendTest {

    /** Lets the drawer slide: its movement goes on as the window is drawn, frame after frame. */
    private static void slide(UserInquiryActivity activity) {
        // Only the draw pass matters, not the picture, so a tiny 8 by 8 canvas is enough.
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each advance the clock 960 ms in all, with one draw per frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void theFilterDrawerSortsAndNarrowsTheCustomerList() throws Exception {
        // openHome gives a seller login with a loaded home, and the inquiry screen is then built
        // from the intent that the home's tap started.
        SellerActivity home = SellerHomeTest.openHome(this);
        click(home.findViewById(R.id.layout_user_inquiry));
        UserInquiryActivity customers = Robolectric.buildActivity(UserInquiryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = customers.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Before anything is confirmed in the drawer, the list request carries no sort choice.
        assertEquals("", backend.lastRequest("kxyl_shopuser_jinbiuserlist").get("sort"));

        click(customers.findViewById(R.id.tv_right));
        slide(customers);
        assertTrue(customers.drawerLayout.isDrawerVisible(GravityCompat.END));
        RecyclerView sorts = customers.findViewById(R.id.recycler_view_sort);
        RecyclerView tags = customers.findViewById(R.id.recycler_view_tag_history);
        // Both lists fill from replies, so the wait expects two rows in each before any row is
        // tapped.
        waitUntil(() -> sorts.getAdapter().getItemCount() == 2 && tags.getAdapter().getItemCount() == 2);
        // After confirm, the reload carries sort 4 and tags 31,32. Only one sort value is sent
        // although both sort rows were tapped, while both tags are kept and joined with a comma.
        row(sorts, 0).findViewById(R.id.tv_filter_name).performClick();
        row(sorts, 1).findViewById(R.id.tv_filter_name).performClick();
        row(tags, 0).findViewById(R.id.tv_filter_name).performClick();
        row(tags, 1).findViewById(R.id.tv_filter_name).performClick();
        click(customers.findViewById(R.id.tv_confirm_button));

        // Confirm sends the list request a second time, so the count becomes 2.
        waitUntil(() -> backend.requests("kxyl_shopuser_jinbiuserlist").size() == 2);
        Map<String, String> params = backend.lastRequest("kxyl_shopuser_jinbiuserlist");
        assertEquals("4", params.get("sort"));
        assertEquals("31,32", params.get("tags"));
        assertEquals("101", params.get("shopuserid"));
        // Confirm also closes the drawer, and that closing again needs frames drawn before
        // visibility is checked.
        slide(customers);
        assertFalse(customers.drawerLayout.isDrawerVisible(GravityCompat.END));

        row(rows, 0).performClick();
        assertEquals(ReturnVisitDetailActivity.class.getName(),
                shadowOf(customers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShopWithNoTagsYetStillGetsItsFilters() throws Exception {
        // The variant is set before login and setup, so even the screen's first tag list reply is
        // the none one.
        backend.useVariant("shopuser_tag_list", "none");
        logIn(null);
        UserInquiryActivity customers = Robolectric.setupActivity(UserInquiryActivity.class);
        RecyclerView sorts = customers.findViewById(R.id.recycler_view_sort);
        // The wait covers both the sort rows and the tag list request, and settle follows it. The
        // empty tag reply has then been handled, so a count of zero is not just a reply still on
        // its way.
        waitUntil(() -> sorts.getAdapter().getItemCount() == 2 && backend.lastRequest("shopuser_tag_list") != null);
        settle();
        assertEquals(0, ((RecyclerView) customers.findViewById(R.id.recycler_view_tag_history)).getAdapter().getItemCount());
    }
}
