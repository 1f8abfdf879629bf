/*
 * Drives the gold-code inquiry screen against the test backend in three steps. It first shows a
 * code passed in the intent, then searches for a typed code, then dials from the toolbar's right
 * action. Replies arrive asynchronously, so each step waits for a visible effect, such as the
 * content showing or the status text changing, before it checks the request the backend saw.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.store.guide.BackendTest;
import com.store.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GoldCodeInquiryTest extends BackendTest {

    @Test
    public void showsACodeFromTheIntentOrTypedInAndReportsByPhone() throws Exception {
        // An account is logged in before the activity is built, so the screen starts with one in
        // place.
        logIn(null);
        GoldCodeInquiryActivity inquiry = Robolectric.buildActivity(GoldCodeInquiryActivity.class,
                new Intent().putExtra("gold_code", "JF20001")).setup().get();
        // The content layout turns visible once the detail reply has been bound, so this is the
        // signal to start asserting.
        waitUntil(() -> inquiry.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
        assertEquals("JF20001", backend.lastRequest("jfcode_detail").get("jfcode"));
        assertEquals("Code：JF20001", text(inquiry, R.id.tv_gold_code));
        assertEquals("Product：Milk powder stage 2", text(inquiry, R.id.tv_product_name));
        assertEquals("Status：Used", text(inquiry, R.id.tv_gold_code_status));
        assertEquals("Used on：2026-12-10 15:30", text(inquiry, R.id.tv_consumed_time));

        EditText code = inquiry.findViewById(R.id.et_code);
        // A single space checks that a blank code is refused with a toast instead of being
        // searched for.
        code.setText(" ");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(inquiry.getString(R.string.txt_toast_input_gold_code), ShadowToast.getTextOfLatestToast());
        // The variant is switched before the second search so its reply can be told from the first
        // by the status text.
        backend.useVariant("jfcode_detail", "second");
        code.setText("JF20002");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> "Status：Not used".equals(text(inquiry, R.id.tv_gold_code_status)));
        assertEquals("JF20002", backend.lastRequest("jfcode_detail").get("jfcode"));

        click(inquiry.findViewById(R.id.tv_right));
        // The dial intent is only started after the confirm dialog's positive button is pressed.
        clickDialog(inquiry, DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(inquiry).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-55501234", dial.getDataString());
    }
}
