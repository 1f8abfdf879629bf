package com.store.guide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.AccountModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against the backend stand-in, which answers from src/test/resources/replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn(replies(), 0);
        System.setProperty("api.base.url", backend.getUrl());
        // Every test starts without an account, and tests that need one call logIn.
        App.clearAccount();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Looked up on the test classpath; if the directory is missing, getResource returns null and
     * toURI throws a NullPointerException.
     */
    protected static File replies() throws Exception {
        return new File(BackendTest.class.getResource("/replies").toURI());
    }

    /** Runs the main looper until the condition holds, as replies come in from the network. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Ten-second limit, measured on the wall clock because the backend answers on real
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Posted reply callbacks only run when the looper is idled, so the condition is
            // checked after each drain.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition has failed, so a condition already
            // true at the deadline still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Wrapped because callers do not declare InterruptedException.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets replies that change nothing on the screen arrive: runs the main looper for a while. */
    protected static void settle() throws InterruptedException {
        // Twenty rounds of 20 ms, about 400 ms in all, each followed by a drain of the looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view; ButterKnife's click listeners take one tap until the main looper has run. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns false when the view has no click listener, so this fails on a view
        // that cannot be tapped.
        assertTrue("not clickable", view.performClick());
        // Runs the work the click posted before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog on top, once it shows. */
    protected static void clickDialog(FragmentActivity activity, int which) {
        waitUntil(() -> topDialog(activity) != null);
        ((AlertDialog) topDialog(activity).getDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the dialog on top, once it shows. */
    protected static <T extends View> T inDialog(FragmentActivity activity, int id) {
        waitUntil(() -> topDialog(activity) != null);
        return topDialog(activity).getDialog().findViewById(id);
    }

    /**
     * Keeps the last AppDialogFragment in the manager's list, so the newest dialog wins; null
     * while none is shown.
     */
    private static AppDialogFragment topDialog(FragmentActivity activity) {
        AppDialogFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppDialogFragment) {
                dialog = (AppDialogFragment) fragment;
            }
        }
        return dialog;
    }

    /** The text of a TextView of the activity. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a TextView below the view given, such as a list row. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view of a list row, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        // With no layout pass, findViewHolderForAdapterPosition returns null. A 720 by 4000 pixel
        // exact size lays out rows far down the list, and a position beyond the laid-out rows
        // still yields null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls a SwipeToLoadLayout's list down from its top (refresh), or up from its end (load more). */
    protected static void pull(ViewGroup swipeLayout, boolean down) {
        // Scrolls the list fully to its top or its end first, so the drag starts at the edge the
        // layout reacts to.
        swipeLayout.getChildAt(0).scrollBy(0, down ? -1000000 : 1000000);
        // Down drags from y 100 to 700, through 400, and up drags the reverse; x stays at 100.
        float from = down ? 100 : 700;
        float to = down ? 700 : 100;
        long time = SystemClock.uptimeMillis();
        // All four events share one down time and are stamped 0, 10, 20 and 30 ms after it.
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, from, 0));
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 100, to, 0));
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** Stores the account of the given login reply (replies/kxyl_account_info_v2[.variant].json). */
    protected static AccountModel logIn(String variant) throws Exception {
        // A null variant gives kxyl_account_info_v2.json, and "manager" gives
        // kxyl_account_info_v2.manager.json.
        String name = "kxyl_account_info_v2" + (variant == null ? "" : "." + variant) + ".json";
        // Needs startBackend to have set the property, because replacing with null throws a
        // NullPointerException.
        String json = new String(Files.readAllBytes(new File(replies(), name).toPath()), StandardCharsets.UTF_8)
                .replace("{base_url}", System.getProperty("api.base.url"));
        // Only the reply's "data" object becomes the AccountModel; the rest of the reply is
        // ignored.
        AccountModel account = new Gson().fromJson(new JSONObject(json).getJSONObject("data").toString(), AccountModel.class);
        App.setAccountModel(account);
        return account;
    }
}
