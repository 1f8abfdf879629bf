package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.store.guide.BackendTest;
import com.store.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The seller's home page and where its entries lead.
 */
public class SellerHomeTest extends BackendTest {

    /** The seller's home, once its figures have come in. */
    public static SellerActivity openHome(BackendTest test) throws Exception {
        logIn(null);
        SellerActivity home = Robolectric.setupActivity(SellerActivity.class);
        TextView total = home.findViewById(R.id.tv_total_score);
        waitUntil(() -> "2600".equals(total.getText().toString()));
        return home;
    }

    /** Taps an entry of the home page and returns the name of the screen it opened. */
    public static String open(Activity home, int entry) {
        click(home.findViewById(entry));
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheSellersFiguresAndOpensTheCustomerScreens() throws Exception {
        SellerActivity home = openHome(this);
        assertEquals("101", backend.lastRequest("kxyl_shopuer_info").get("shopuserid"));
        assertEquals("Store No. GZ-0101", ((TextView) home.findViewById(R.id.tv_shop_number)).getText().toString());
        assertEquals(RegisterActivity.class.getName(), open(home, R.id.layout_register_user));
        assertEquals(QuickScoringActivity.class.getName(), open(home, R.id.tv_search));
        assertEquals(QuickScoringActivity.class.getName(), open(home, R.id.tv_user_mobile));
        assertEquals(GoldCodeInquiryActivity.class.getName(), open(home, R.id.layout_gold_number_inquiry));
        assertEquals(com.store.guide.zxing.activity.CaptureActivity.class.getName(), open(home, R.id.layout_scanning));
    }
}
