/*
 * Drives the seller's home screen under Robolectric against canned backend replies. The tests
 * check the figures shown after loading, when a resume reloads them, which screen each entry
 * starts, the switch back to the manager role, and how a fragment_index extra and a Mall push pick
 * the pager's tab. openHome is also called from UserInquiryTest, so other tests can start from a
 * home whose total already reads 2600. open taps one entry and reads the class of the activity
 * that the tap started.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.store.guide.App;
import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.fragment.SellerFragment;
import com.store.guide.model.CustomContentModel;
import com.store.guide.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The seller's home page and where its entries lead.
 */
public class SellerHomeTest extends BackendTest {

    /** The seller's home, once its figures have come in. */
    public static SellerActivity openHome(BackendTest test) throws Exception {
        logIn(null);
        SellerActivity home = Robolectric.setupActivity(SellerActivity.class);
        TextView total = home.findViewById(R.id.tv_total_score);
        // The total is filled in only after the reply arrives, so the helper waits for 2600 rather
        // than returning straight after setup; callers can then tap entries on a loaded home.
        waitUntil(() -> "2600".equals(total.getText().toString()));
        return home;
    }

    /** Taps an entry of the home page and returns the name of the screen it opened. */
    public static String open(Activity home, int entry) {
        click(home.findViewById(entry));
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // what its own tap started. A tap that starts nothing gives null here, and getComponent
        // then throws a NullPointerException.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheSellersFiguresAndReloadsThemWhenAScanOrTaskChangedThem() throws Exception {
        logIn(null);
        // buildActivity keeps the controller, unlike setupActivity, so the test can pause and
        // resume this same activity later.
        ActivityController<SellerActivity> controller = Robolectric.buildActivity(SellerActivity.class).setup();
        SellerActivity home = controller.get();
        TextView total = home.findViewById(R.id.tv_total_score);
        waitUntil(() -> "2600".equals(total.getText().toString()));
        // Without a fragment_index extra, the pager starts on its first tab.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("101", backend.lastRequest("kxyl_shopuer_info").get("shopuserid"));
        assertEquals("Store No. GZ-0101", ((TextView) home.findViewById(R.id.tv_shop_number)).getText().toString());
        assertEquals("Area rank this month: 3", ((TextView) home.findViewById(R.id.tv_area_rank)).getText().toString());
        // Settling before taking the count keeps any late request of the first load out of it, so
        // later comparisons measure only what a resume sends.
        settle();
        int loads = backend.requests("kxyl_shopuer_info").size();

        // A resume with no pending change must not reload: the request count stays the same.
        controller.pause().resume();
        settle();
        assertEquals(loads, backend.requests("kxyl_shopuer_info").size());
        // Once SellerFragment's refresh flag is set, the next resume sends exactly one more
        // kxyl_shopuer_info request; a count that goes from n to n + 1 shows that the reload
        // happened.
        SellerFragment.setNeedsRefresh(true);
        controller.pause().resume();
        waitUntil(() -> backend.requests("kxyl_shopuer_info").size() == loads + 1);
    }

    @Test
    public void everyEntryOpensItsScreen() throws Exception {
        // Each open call removes the intent its tap caused, so the taps run in order on one home
        // with nothing cleared between them.
        SellerActivity home = openHome(this);
        assertEquals(RegisterActivity.class.getName(), open(home, R.id.layout_register_user));
        assertEquals(CaptureActivity.class.getName(), open(home, R.id.layout_scanning));
        assertEquals(ScoreDetailActivity.class.getName(), open(home, R.id.layout_total_score));
        // The search box and the mobile field both lead to QuickScoringActivity, and three entries
        // below all lead to ScoreTaskActivity.
        assertEquals(QuickScoringActivity.class.getName(), open(home, R.id.tv_search));
        assertEquals(QuickScoringActivity.class.getName(), open(home, R.id.tv_user_mobile));
        assertEquals(ScoreTaskActivity.class.getName(), open(home, R.id.layout_score_task));
        assertEquals(ScoreTaskActivity.class.getName(), open(home, R.id.layout_break_egg));
        assertEquals(ScoreTaskActivity.class.getName(), open(home, R.id.layout_glory));
        assertEquals(GoldCodeInquiryActivity.class.getName(), open(home, R.id.layout_gold_number_inquiry));
        assertEquals(ReturnVisitActivity.class.getName(), open(home, R.id.layout_return_visit));
        assertEquals(UserInquiryActivity.class.getName(), open(home, R.id.layout_user_inquiry));
        assertEquals(UserGiftActivity.class.getName(), open(home, R.id.layout_user_exchange_gift));
        // For this login the change-identity entry is hidden, so it is checked for GONE instead of
        // being tapped.
        assertEquals(android.view.View.GONE, home.findViewById(R.id.layout_change_identity).getVisibility());
        assertEquals(MessageActivity.class.getName(), open(home, R.id.iv_right));
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void aManagerWorkingAsSellerTurnsBackIntoTheManager() throws Exception {
        // The "switched" login is the case where the change-identity entry can be tapped, as the
        // next test needs.
        logIn("switched");
        SellerActivity home = Robolectric.setupActivity(SellerActivity.class);
        // The reply is switched after setup, so only requests sent from here on, such as the one
        // the tap sends, get the manager variant.
        backend.useVariant("kxyl_account_info_v2", "manager");
        click(home.findViewById(R.id.layout_change_identity));
        // The home finishes itself once the switch has gone through, so isFinishing marks the end
        // of the round trip.
        waitUntil(home::isFinishing);
        // The identity request names the account by mobile and sends auto_manager_shopuser 1;
        // afterwards App's account model holds manager id 7.
        assertEquals("13600136000", backend.lastRequest("kxyl_account_info_v2").get("mobile"));
        assertEquals("1", backend.lastRequest("kxyl_account_info_v2").get("auto_manager_shopuser"));
        assertEquals(ManagerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, App.getAccountModel().getManagerId());
    }

    @Test
    public void fragmentIndexPicksTheTabAndAMallPushTurnsToTheMall() throws Exception {
        logIn(null);
        // A fragment_index of 2 opens the pager directly on its third tab.
        SellerActivity home = Robolectric.buildActivity(SellerActivity.class,
                new Intent().putExtra("fragment_index", 2)).setup().get();
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        // A payload of type Mall is parsed with Gson and handled with the home as its context; the
        // pager moves from tab 2 to tab 1.
        CustomContentModel mall = new com.google.gson.Gson().fromJson("{\"type\":\"Mall\"}", CustomContentModel.class);
        mall.handleCustomContent(home);
        assertEquals(1, pager.getCurrentItem());
    }
}
