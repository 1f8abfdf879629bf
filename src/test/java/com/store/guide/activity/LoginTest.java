/*
 * Tests the login screen in several parts. These are sending a verification code with its
 * countdown and voice-code offer, logging in as a seller or a manager, the contact offer for an
 * unknown seller, auto-login with a stored account, and the instruction link. openForm waits for
 * the course request the form makes on start, so each test begins with the screen loaded.
 * logInWith fills a fixed mobile and the given code, then taps login. Timers are driven by idling
 * the main looper for set durations.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.store.guide.App;
import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends BackendTest {

    private LoginActivity openForm() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The kxyl_course request shows that the form has done its start-up loading.
        waitUntil(() -> backend.lastRequest("kxyl_course") != null);
        return login;
    }

    private void logInWith(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(code);
        click(login.findViewById(R.id.tv_login));
    }

    @Test
    public void sendsACodeToAValidMobileCountsDownAndOffersTheVoiceCode() {
        LoginActivity login = openForm();
        TextView send = login.findViewById(R.id.tv_send_code);
        ((EditText) login.findViewById(R.id.et_mobile)).setText("1380013");
        click(send);
        assertEquals(login.getString(R.string.toast_txt_mobile_is_error), ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("user_get_vcode_v2"));

        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        click(send);
        waitUntil(() -> login.getString(R.string.toast_txt_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800138000", backend.lastRequest("user_get_vcode_v2").get("mobile"));
        assertFalse(send.isEnabled());
        // During the countdown the button is disabled and shows the seconds left as digits
        // followed by s.
        assertTrue(send.getText().toString().matches("\\d+s"));

        View voice = login.findViewById(R.id.tv_voice_verify_code);
        assertEquals(View.GONE, voice.getVisibility());
        // After 4 seconds the voice-code link shows, and the countdown text is a 5 followed by one
        // digit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, voice.getVisibility());
        assertTrue(send.getText().toString().matches("5\\ds"));

        click(voice);
        clickDialog(login, DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000-000-000", dial.getDataString());

        // Sixty more seconds run the countdown out, which re-enables the button and restores its
        // original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals(login.getString(R.string.txt_send_code), send.getText().toString());
    }

    @Test
    public void logsInAndOpensTheHomeOfTheAccountsRole() throws Exception {
        LoginActivity login = openForm();
        // An empty code stops at a toast, and no account request is sent.
        logInWith(login, "");
        assertEquals(login.getString(R.string.toast_verify_code_null), ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("kxyl_account_info_v2"));

        logInWith(login, "8642");
        waitUntil(login::isFinishing);
        assertEquals("8642", backend.lastRequest("kxyl_account_info_v2").get("vcode_user"));
        // A login through the form sends auto_manager_shopuser as 0.
        assertEquals("0", backend.lastRequest("kxyl_account_info_v2").get("auto_manager_shopuser"));
        assertEquals(SellerActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(101, App.getAccountModel().getSellerId());
        // With the auto-login box left untouched, the stored auto_login flag ends up true.
        assertTrue(PreferenceUtils.getBoolean(login, "auto_login"));
    }

    @Test
    public void anotherUsersLoginReplacesTheStoredAccount() throws Exception {
        // An earlier login stores one account, and the manager variant then logs a different user
        // in through the form.
        logIn(null);
        backend.useVariant("kxyl_account_info_v2", "manager");
        LoginActivity login = openForm();
        ((android.widget.CheckBox) login.findViewById(R.id.cb_auto_login)).setChecked(false);
        logInWith(login, "8642");
        waitUntil(login::isFinishing);
        assertEquals(ManagerActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The stored account is replaced by the new one, which has manager id 7 and is no longer a
        // seller.
        assertEquals(7, App.getAccountModel().getManagerId());
        assertFalse(App.getAccountModel().isSeller());
        assertFalse(PreferenceUtils.getBoolean(login, "auto_login"));
    }

    @Test
    public void anUnknownSellerIsOfferedTheContactForm() {
        // The 40007 variant makes the account reply bring up a dialog instead of a toast.
        backend.useVariant("kxyl_account_info_v2", "40007");
        LoginActivity login = openForm();
        logInWith(login, "8642");
        // Confirming the dialog opens the contact form, while the login screen stays open and
        // shows no toast.
        clickDialog(login, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(ContactActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aStoredAccountWithAutoLoginSkipsTheForm() throws Exception {
        logIn(null);
        // A stored account with the flag set skips the form at creation: the screen finishes,
        // opens the seller home and never asks for the course.
        PreferenceUtils.put(App.getInstance(), "auto_login", true);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(SellerActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNull(backend.lastRequest("kxyl_course"));
    }

    @Test
    public void theInstructionLinkOpensTheCoursePage() {
        LoginActivity login = openForm();
        // The click is repeated inside the wait until an activity starts, so the test does not
        // depend on when the course reply is handled.
        waitUntil(() -> {
            click(login.findViewById(R.id.tv_app_instruction));
            return shadowOf(login).peekNextStartedActivity() != null;
        });
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page url comes from the course reply.
        assertEquals("http://localhost/course", page.getStringExtra("url"));
    }
}
