/*
 * Tests quick scoring, which is reached from the seller home's search button. A mobile is entered
 * and Next is pressed. The number is checked locally first, then the backend is asked whether the
 * customer exists, and the answer leads either to the scanner with that customer or to an offer to
 * register.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.UserModel;
import com.store.guide.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class QuickScoringTest extends BackendTest {

    private QuickScoringActivity open() throws Exception {
        SellerActivity home = SellerHomeTest.openHome(this);
        click(home.findViewById(R.id.tv_search));
        // The scoring screen is built from the intent the search button started, so it receives
        // whatever the home passed.
        return Robolectric.buildActivity(QuickScoringActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void next(QuickScoringActivity scoring, String mobile) {
        ((EditText) scoring.findViewById(R.id.et_mobile)).setText(mobile);
        click(scoring.findViewById(R.id.tv_next));
    }

    @Test
    public void aKnownCustomerOpensTheScannerForThatCustomer() throws Exception {
        QuickScoringActivity scoring = open();
        next(scoring, "137001");
        assertEquals(scoring.getString(R.string.toast_txt_mobile_is_error), ShadowToast.getTextOfLatestToast());
        // A six-digit number fails the local check, which shows a toast and sends no
        // user_is_exists request at all.
        assertNull(backend.lastRequest("user_is_exists"));

        next(scoring, "13700137000");
        // The scanner starts only after the existence reply arrives. Peeking waits without using
        // up the intent that the next lines read.
        waitUntil(() -> shadowOf(scoring).peekNextStartedActivity() != null);
        assertEquals("13700137000", backend.lastRequest("user_is_exists").get("mobile"));
        Intent toScanner = shadowOf(scoring).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), toScanner.getComponent().getClassName());
        // The scanner gets the customer as a UserModel built from the existence reply.
        UserModel user = (UserModel) toScanner.getSerializableExtra("user_model");
        assertEquals(7001L, (long) user.getUserId());
        assertEquals("13700137000", user.getMobile());
    }

    @Test
    public void anUnknownCustomerIsOfferedRegistration() throws Exception {
        // The variant must be set before the number is sent, so that the reply reports an unknown
        // customer and the registration dialog appears.
        backend.useVariant("user_is_exists", "unknown");
        QuickScoringActivity scoring = open();
        next(scoring, "13700137000");
        clickDialog(scoring, DialogInterface.BUTTON_POSITIVE);
        assertEquals(RegisterActivity.class.getName(), shadowOf(scoring).getNextStartedActivity().getComponent().getClassName());
    }
}
