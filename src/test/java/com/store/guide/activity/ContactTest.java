/*
 * Submits the contact form twice: a seven-digit mobile is turned away with a toast and nothing is
 * sent, then a valid form sends the name, mobile and shop name. The answer toast shows text taken
 * from the backend's reply, not a string resource.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.store.guide.BackendTest;
import com.store.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ContactTest extends BackendTest {

    @Test
    public void sendsTheFormAndShowsTheAnswer() {
        ContactActivity contact = Robolectric.setupActivity(ContactActivity.class);
        ((EditText) contact.findViewById(R.id.et_name)).setText("Chen Yu");
        ((EditText) contact.findViewById(R.id.et_mobile)).setText("1370013");
        contact.findViewById(R.id.tv_submit).performClick();
        assertEquals(contact.getString(R.string.toast_txt_mobile_is_error), ShadowToast.getTextOfLatestToast());
        // Validation happens before any request, so no kxyl_contact_add request is recorded.
        assertNull(backend.lastRequest("kxyl_contact_add"));

        ((EditText) contact.findViewById(R.id.et_mobile)).setText("13700137000");
        ((EditText) contact.findViewById(R.id.et_shop_name)).setText("Little Star");
        contact.findViewById(R.id.tv_submit).performClick();
        // Waited for because the toast only appears once the reply arrives.
        waitUntil(() -> "Thank you, we will call you soon".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> params = backend.lastRequest("kxyl_contact_add");
        assertEquals("Chen Yu", params.get("name"));
        assertEquals("13700137000", params.get("mobile"));
        assertEquals("Little Star", params.get("shopname"));
    }
}
