/*
 * Tests the red-packet screen against the scripted backend from BackendTest. Each test logs in,
 * starts RedPacketActivity under Robolectric and waits for the asynchronous replies before
 * checking views and the form fields the backend recorded under each endpoint key. useVariant
 * changes which canned reply a key returns, so it must be called before the pull or click that
 * sends the request. The tests cover showing the balance and paging the log, withdrawing and
 * saving the QR image, binding and unbinding WeChat, and the refusal shown to a manager login.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.common.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

public class RedPacketTest extends BackendTest {

    /**
     * Logs in with the default account (null), then blocks until the log adapter holds 10 rows,
     * one full first page, so every caller starts from a loaded screen.
     */
    private RedPacketActivity open() throws Exception {
        logIn(null);
        RedPacketActivity packets = Robolectric.setupActivity(RedPacketActivity.class);
        RecyclerView log = packets.findViewById(R.id.recycler_view);
        // The replies arrive asynchronously, so asserting without this poll would race the first
        // page.
        waitUntil(() -> log.getAdapter().getItemCount() == 10);
        return packets;
    }

    @Test
    public void showsTheBalanceAndPagesTheLog() throws Exception {
        RedPacketActivity packets = open();
        assertEquals("26.5", text(packets, R.id.tv_red_packet_available));
        assertEquals("WeChat: Li Na", text(packets, R.id.tv_bind_wx));
        // lastRequest gives the form fields of the most recent call to that key; the first load
        // asks for page 1 with 10 rows per page.
        Map<String, String> page = backend.lastRequest("kxly_user_ayd_jf_log");
        assertEquals("1", page.get("pageIndex"));
        assertEquals("10", page.get("pageSize"));

        // A full page may be followed by another, which is added to it.
        RecyclerView log = packets.findViewById(R.id.recycler_view);
        // The variant must be set before the pull so the reply is the second page; the count
        // reaching 13 (10 + 3) shows the rows were appended to the first page rather than
        // replacing it.
        backend.useVariant("kxly_user_ayd_jf_log", "page2");
        pull((ViewGroup) packets.findViewById(R.id.swipeToLoadLayout), false);
        waitUntil(() -> log.getAdapter().getItemCount() == 13);
        assertEquals("2", backend.lastRequest("kxly_user_ayd_jf_log").get("pageIndex"));
        // The second page held only 3 of 10 rows, so this pull must send nothing and the request
        // count stays at 2.
        pull((ViewGroup) packets.findViewById(R.id.swipeToLoadLayout), false);
        assertEquals(2, backend.requests("kxly_user_ayd_jf_log").size());

        // The captured intent is replayed into a new QuotaActivity to check that it shows the
        // red-packet rules text and title.
        click(packets.findViewById(R.id.tv_right));
        Intent quota = shadowOf(packets).getNextStartedActivity();
        QuotaActivity page2 = Robolectric.buildActivity(QuotaActivity.class, quota).setup().get();
        assertEquals(packets.getString(R.string.txt_red_packet_info), ((TextView) page2.findViewById(R.id.tv_quota)).getText().toString());
        assertEquals(packets.getString(R.string.txt_red_packet_right), ((TextView) page2.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void withdrawsAndSavesTheQrCodeThenReloadsFromTheFirstPage() throws Exception {
        RedPacketActivity packets = open();
        // Confirming the withdraw dialog sends kxly_user_hongbao_cash for seller 101 and opens the
        // QR dialog showing the amount withdrawn.
        click(packets.findViewById(R.id.tv_withdraw_cash));
        ((View) inDialog(packets, R.id.tv_withdraw)).performClick();
        TextView save = inDialog(packets, R.id.tv_qr_code_image_save);
        assertEquals("101", backend.lastRequest("kxly_user_hongbao_cash").get("kxyl_user_id"));
        assertEquals("26.5", ((TextView) inDialog(packets, R.id.tv_red_pocket)).getText().toString());
        save.performClick();
        assertEquals(packets.getString(R.string.txt_qr_code_image_saved_success), ShadowToast.getTextOfLatestToast());
        // Saving must write exactly one file into IMAGE_SAVE_DIR.
        assertEquals(1, new File(AppConstants.IMAGE_SAVE_DIR).list().length);
        // After the save, both the balance and the log are requested a second time, and the log
        // starts again from pageIndex 1 instead of continuing to page 2.
        waitUntil(() -> backend.requests("kxly_user_hongbao").size() == 2 && backend.requests("kxly_user_ayd_jf_log").size() == 2);
        assertEquals("1", backend.lastRequest("kxly_user_ayd_jf_log").get("pageIndex"));

        // A past withdrawal shows its code again, without reloading.
        row((RecyclerView) packets.findViewById(R.id.recycler_view), 0).performClick();
        ((View) inDialog(packets, R.id.tv_qr_code_image_share)).performClick();
        // Tapping a past withdrawal looks up its order code; the balance count still being 2 shows
        // this path does not reload.
        assertEquals("C10", backend.lastRequest("kxly_user_get_cashoinfo").get("cash_ordercode"));
        assertEquals(2, backend.requests("kxly_user_hongbao").size());
    }

    @Test
    public void bindsAndUnbindsWeChat() throws Exception {
        // With the "unbound" variant no WeChat account is bound, so withdrawing stays disabled.
        backend.useVariant("kxly_user_hongbao", "unbound");
        RedPacketActivity packets = open();
        assertFalse(packets.findViewById(R.id.tv_withdraw_cash).isEnabled());
        // WeChat is not installed yet, so tapping bind only shows a toast and sends no bind
        // request.
        click(packets.findViewById(R.id.tv_bind_wx));
        assertEquals(packets.getString(R.string.txt_toast_wx_uninstall_msg), ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("kxly_user_bind_weixin"));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the WeChat package name with the shadow PackageManager makes the app treat
        // it as installed, so the next tap completes a login and sends its union id and nickname
        // to kxly_user_bind_weixin.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(packets.findViewById(R.id.tv_bind_wx));
        waitUntil(() -> packets.getString(R.string.txt_wx_bind_success).equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> bind = backend.lastRequest("kxly_user_bind_weixin");
        assertEquals("stand-in-union-id", bind.get("wxunionid"));
        assertEquals("Stand-in WeChat user", bind.get("wxnickname"));
        assertEquals("WeChat: Stand-in WeChat user", text(packets, R.id.tv_bind_wx));
        assertEquals(View.VISIBLE, packets.findViewById(R.id.tv_unbind_wx).getVisibility());

        // Unbinding takes effect only after the dialog's positive button is pressed; afterwards
        // the label goes back to the prompt to bind.
        click(packets.findViewById(R.id.tv_unbind_wx));
        clickDialog(packets, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> packets.getString(R.string.txt_wx_delete_auth_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", backend.lastRequest("kxly_user_unbind_weixin").get("kxyl_user_id"));
        assertEquals(packets.getString(R.string.txt_clicked_to_bind_wx), text(packets, R.id.tv_bind_wx));
    }

    @Test
    public void aManagerHasNoRedPackets() throws Exception {
        // This test does not wait for any load. With the manager login, tapping bind only shows a
        // toast, and no balance request is ever sent.
        logIn("manager");
        RedPacketActivity packets = Robolectric.setupActivity(RedPacketActivity.class);
        click(packets.findViewById(R.id.tv_bind_wx));
        assertEquals(packets.getString(R.string.txt_toast_manager_unavailable_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("kxly_user_hongbao").isEmpty());
    }
}
