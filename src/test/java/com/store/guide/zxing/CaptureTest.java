/*
 * Drives the QR scanner screen for one customer, user 7001 with mobile 13700137000. openScanner
 * logs in, starts CaptureActivity with that customer and calls surfaceCreated itself. showQrCode
 * then draws a QR code into a made-up preview frame, placed under the crop rectangle, and hands it
 * to the camera shadow's preview callback, so decoding runs on it. The tests cover a single scan,
 * a typed code with its error paths, and batch mode, where codes are checked one by one, counted,
 * submitted and their result shown.
 */
package com.store.guide.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.activity.GoldCodeInquiryActivity;
import com.store.guide.activity.QuickServiceActivity;
import com.store.guide.activity.ScanResultActivity;
import com.store.guide.model.ScanModel;
import com.store.guide.model.UserModel;
import com.store.guide.zxing.activity.CaptureActivity;
import com.store.guide.zxing.camera.CameraManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

public class CaptureTest extends BackendTest {
    /**
     * openScanner sets this field, and showQrCode, typeCode and the tests all read it, so
     * openScanner must run first in each test.
     */
    private CaptureActivity capture;

    private void openScanner() throws Exception {
        logIn(null);
        UserModel user = new UserModel();
        user.setUserId(7001L);
        user.setMobile("13700137000");
        capture = Robolectric.buildActivity(CaptureActivity.class, new Intent().putExtra("user_model", user)).setup().get();
        // The test calls surfaceCreated with the preview's holder, and the assert after it shows
        // that the crop rectangle has been sized by then.
        capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.capture_preview)).getHolder());
        assertTrue(capture.getCropRect().width() > 0);
        // The bar shows the screen's title alone, not the app's name beside it.
        assertEquals(" ", ((Toolbar) capture.findViewById(R.id.toolbar)).getTitle().toString());
        // DISPLAY_HOME_AS_UP must be set, so the bar shows the up arrow.
        assertTrue((capture.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    /** Shows the camera a frame with a QR code of this text inside the scan window. */
    private void showQrCode(String text) throws Exception {
        // The frame is built at the camera's resolution, because the preview callback treats it as
        // an image of width by height.
        Point resolution = capture.getCameraManager().getCameraResolution();
        int width = resolution.x;
        int height = resolution.y;
        Rect crop = capture.getCropRect();
        // The code is square and sized to the smaller side of the crop, so it fits inside the scan
        // window.
        int size = Math.min(crop.width(), crop.height());
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // width * height * 3 / 2 bytes is a YUV 4:2:0 frame: one luminance byte per pixel, then
        // half as many bytes for colour. For example, 640 x 480 gives 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Filling with 255 makes the luminance white everywhere, so only the code's dark modules
        // stand out. The bytes after width * height are never written.
        Arrays.fill(frame, (byte) 255);
        // The camera is turned a quarter: the screen's pixel (x, y) is the frame's (y, height - 1 - x).
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // For example, with crop left 100, crop top 200 and height 480, module (0, 0)
                // lands at index 200 + 379 * width, which is row 379, column 200 of the frame.
                frame[crop.top + y + (height - 1 - crop.left - x) * width] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // The Camera is read out of CameraManager's camera field by reflection, so its shadow can
        // deliver the frame to the registered preview callback.
        Field camera = CameraManager.class.getDeclaredField("camera");
        camera.setAccessible(true);
        shadowOf((Camera) camera.get(capture.getCameraManager())).invokePreviewCallback(frame);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aScannedCodeIsAddedAndTheResultLeadsOn() throws Exception {
        openScanner();
        // The add request takes the code from the jfcode query param, JF20001, and sends it with
        // the customer's userId and the seller's shopuserid.
        showQrCode("http://code.example/q?jfcode=JF20001");
        waitUntil(() -> backend.lastRequest("gold_add_v2") != null);
        Map<String, String> params = backend.lastRequest("gold_add_v2");
        assertEquals("7001", params.get("userId"));
        assertEquals("JF20001", params.get("jfcode"));
        assertEquals("101", params.get("shopuserid"));

        TextView userInfo = inDialog(capture, R.id.tv_user_info);
        assertEquals("Gold added for customer 13700137000", text(inDialog(capture, R.id.tv_msg1)));
        assertEquals("You earned 5 points.", text(inDialog(capture, R.id.tv_msg3)));
        // The scan also looks the customer up by mobile, and the ScanModel handed to
        // QuickServiceActivity carries a gold count of 30.
        assertEquals("13700137000", backend.lastRequest("kxyl_shopuser_jinbiuserlist").get("mobile"));
        userInfo.performClick();
        Intent toCustomer = shadowOf(capture).getNextStartedActivity();
        assertEquals(QuickServiceActivity.class.getName(), toCustomer.getComponent().getClassName());
        assertEquals(30, ((ScanModel) toCustomer.getSerializableExtra("scan_model")).getGoldCount());
        QuickServiceActivity customer = Robolectric.buildActivity(QuickServiceActivity.class, toCustomer).setup().get();
        assertEquals("Zhao Min", text(customer.findViewById(R.id.tv_user_name)));
        assertEquals("360 gold", text(customer.findViewById(R.id.tv_valid_gold)));
        assertEquals("13700137000", text(customer.findViewById(R.id.tv_mobile)));
    }

    /**
     * Opens the type-in dialog, enters the code and confirms. An empty code stops at a toast with
     * the dialog still open, which is why the test then closes it with tv_close.
     */
    private void typeCode(String code) {
        click(capture.findViewById(R.id.btn_submit_code));
        ((EditText) inDialog(capture, R.id.et_content)).setText(code);
        ((View) inDialog(capture, R.id.tv_confirm)).performClick();
    }

    @Test
    public void aTypedCodeIsAddedAndAUsedOneLeadsToTheInquiry() throws Exception {
        openScanner();
        typeCode("");
        assertEquals(capture.getString(R.string.txt_toast_gold_code_is_null), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((View) inDialog(capture, R.id.tv_close)).performClick();

        // With the 40015 variant of the add reply, a dialog appears whose positive button starts
        // GoldCodeInquiryActivity with the typed code as gold_code.
        backend.useVariant("gold_add_v2", "40015");
        typeCode("JF30003");
        waitUntil(() -> backend.lastRequest("gold_add_v2") != null);
        assertEquals("JF30003", backend.lastRequest("gold_add_v2").get("jfcode"));
        clickDialog(capture, DialogInterface.BUTTON_POSITIVE);
        Intent toInquiry = shadowOf(capture).getNextStartedActivity();
        assertEquals(GoldCodeInquiryActivity.class.getName(), toInquiry.getComponent().getClassName());
        assertEquals("JF30003", toInquiry.getStringExtra("gold_code"));
    }

    @Test
    public void aBatchIsCheckedListedSubmittedAndItsResultShown() throws Exception {
        openScanner();
        click(capture.findViewById(R.id.btn_scan_multiple));
        // Looper time is advanced 300 ms before the scroll view is checked, so posted or animated
        // changes from the batch button have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, capture.findViewById(R.id.scroll_view).getVisibility());
        TextView counts = capture.findViewById(R.id.tv_scan_multiple_result);

        // A code the server doesn't know is told, and scanning goes on once the message is closed.
        backend.useVariant("jfcode_detail", "unknown");
        showQrCode("http://code.example/q?jfcode=JF29999");
        assertEquals("No such code.", text(inDialog(capture, android.R.id.message)));
        clickDialog(capture, DialogInterface.BUTTON_POSITIVE);
        // After the dialog closes, 500 ms of looper time pass so scanning can go on before the
        // next frame. The variant is then reset, so later codes get the usual reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        backend.useVariant("jfcode_detail", null);

        showQrCode("http://code.example/q?jfcode=JF20001");
        // The first checked code is counted with 0 gold. The second variant's reply for JF20002
        // then brings the totals to 2 codes and 12 gold.
        waitUntil(() -> "1 codes, 0 gold".equals(counts.getText().toString()));
        assertEquals("JF20001", backend.lastRequest("jfcode_detail").get("jfcode"));
        backend.useVariant("jfcode_detail", "second");
        // The looper is advanced 1500 ms between the two scans, so the next frame arrives after
        // any delay the scanner posts between codes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // This URL has both a code and a jfcode param, and the request sends JF20002, so code is
        // the one read when it is present.
        showQrCode("http://code.example/q?code=JF20002&jfcode=X");
        waitUntil(() -> "2 codes, 12 gold".equals(counts.getText().toString()));
        assertEquals("JF20002", backend.lastRequest("jfcode_detail").get("jfcode"));

        // A batch that fails, on the server or on the way, is told and may be sent again.
        String[] failures = {"busy", "unreachable"};
        // The toasts line up with the failures by index: busy shows Try again later., and
        // unreachable shows the app's network-error string.
        String[] toasts = {"Try again later.", capture.getString(R.string.toast_msg_network_error)};
        for (int i = 0; i < failures.length; i++) {
            String toast = toasts[i];
            backend.useVariant("gold_add_batch", failures[i]);
            click(capture.findViewById(R.id.btn_submit));
            waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
            // 2000 ms pass after each failure before the next submit, so the toast and anything
            // posted after it have run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        backend.useVariant("gold_add_batch", null);

        // Only the unused code counts and goes with the batch.
        click(capture.findViewById(R.id.btn_submit));
        // Two failed submits plus this one make three gold_add_batch requests.
        waitUntil(() -> backend.requests("gold_add_batch").size() == 3);
        // JF20001 is left out of jfcodes although it was counted, and userid is the customer's
        // 7001.
        assertEquals("JF20002", backend.lastRequest("gold_add_batch").get("jfcodes"));
        assertEquals("7001", backend.lastRequest("gold_add_batch").get("userid"));
        TextView checkResult = inDialog(capture, R.id.tv_user_info);
        // After a successful batch, the dialog's user line becomes the check-result button, and
        // tapping it starts ScanResultActivity.
        assertEquals(capture.getString(R.string.txt_btn_check_result), text(checkResult));
        checkResult.performClick();
        Intent toResult = shadowOf(capture).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), toResult.getComponent().getClassName());

        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, toResult).setup().get();
        android.support.v7.widget.RecyclerView rows = result.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The result screen sends taskid T9001 and lists two rows for the customer.
        assertEquals("T9001", backend.lastRequest("gold_add_batch_result").get("taskid"));
        assertEquals("Customer 13700137000, 2 codes", text(result.findViewById(R.id.tv_message)));
        row(rows, 1).findViewById(R.id.tv_status).performClick();
        // Tapping the second row's status shows a dialog, and idle() runs the posted work before
        // the dialog is checked for showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
