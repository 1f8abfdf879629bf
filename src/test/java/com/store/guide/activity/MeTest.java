/*
 * Tests the seller's profile tab, which is the MeFragment inside SellerActivity, along with the
 * screens reached from it: store info editing, settings with version check and logout, and the
 * seller's own order history. openProfile opens the seller home, turns its pager to index 2, finds
 * the MeFragment and waits until the available score is bound. tap and opened click a row in that
 * fragment and read what it started from the home's shadow. The fields home and me are set only by
 * openProfile, so the helpers need it called first. The last two tests build their screens
 * directly instead.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.store.guide.App;
import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class MeTest extends BackendTest {
    private SellerActivity home;
    /**
     * Kept as a plain Fragment because the tests call its onActivityResult directly, using the
     * request code its row used.
     */
    private Fragment me;

    private void openProfile() throws Exception {
        home = SellerHomeTest.openHome(this);
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitUntil(() -> backend.requests("kxyl_shopuer_info").size() >= 2);
        // If several MeFragments are attached, the last one wins. If none is attached, me stays
        // null and text throws.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                me = fragment;
            }
        }
        // The available score is the sign that the profile reply has been bound; the other figures
        // are read without waiting.
        waitUntil(() -> "1800".equals(text(R.id.tv_available_score)));
    }

    private String text(int id) {
        return ((TextView) me.getView().findViewById(id)).getText().toString();
    }

    private ShadowActivity.IntentForResult tap(int row) {
        click(me.getView().findViewById(row));
        // A fragment starts activities through its host, so the started intent is read from the
        // home's shadow and not from the fragment's.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private String opened(int row) {
        return tap(row).intent.getComponent().getClassName();
    }

    @Test
    public void showsTheSellersFiguresAndEachRowOpensItsScreen() throws Exception {
        openProfile();
        assertEquals("13800138000", text(R.id.tv_seller_mobile));
        assertEquals("Sunny Baby Store", text(R.id.tv_shop_name));
        assertEquals("420", text(R.id.tv_monthly_score));
        assertEquals("86", text(R.id.tv_manege_user_count));
        assertEquals(RedPacketActivity.class.getName(), opened(R.id.layout_red_packet));
        assertEquals(ScoreDetailActivity.class.getName(), opened(R.id.layout_score_detail));
        assertEquals(ScoreTaskActivity.class.getName(), opened(R.id.layout_score_task));
        assertEquals(AddressActivity.class.getName(), opened(R.id.layout_manage_address));
        assertEquals(ManageTagActivity.class.getName(), opened(R.id.layout_manage_tag));
        assertEquals(OrderSellerActivity.class.getName(), opened(R.id.layout_my_order));
        ShadowActivity.IntentForResult store = tap(R.id.layout_store_info);
        assertEquals(StoreInfoActivity.class.getName(), store.intent.getComponent().getClassName());
        // Request code 13 belongs to store info, and the second test feeds that same code back to
        // the fragment.
        assertEquals(13, store.requestCode & 0xffff);
    }

    @Test
    public void aChangedShopIsSavedAndTheProfileReloads() throws Exception {
        openProfile();
        ShadowActivity.IntentForResult toStore = tap(R.id.layout_store_info);
        StoreInfoActivity store = Robolectric.buildActivity(StoreInfoActivity.class, toStore.intent).setup().get();
        TextView location = store.findViewById(R.id.tv_location);
        waitUntil(() -> "Guangdong Guangzhou Tianhe Shipai".equals(location.getText().toString()));
        EditText address = store.findViewById(R.id.et_address);
        assertEquals("8 Tianhe Road", address.getText().toString());

        store.findViewById(R.id.tv_location).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(store).getNextStartedActivityForResult();
        // The location picker's answer is faked as a RESULT_OK that carries RegisterTest's
        // location fixture. Its area and village ids then appear in the edit request.
        shadowOf(store).receiveResult(toPicker.intent, Activity.RESULT_OK,
                new Intent().putExtra("location_model", RegisterTest.location()));
        address.setText("12 Huacheng Avenue");
        store.findViewById(R.id.tv_submit_edit).performClick();
        waitUntil(store::isFinishing);
        Map<String, String> edit = backend.lastRequest("kxyl_shoper_edit");
        assertEquals("3633", edit.get("shop_areaId"));
        assertEquals("0", edit.get("shop_villageId"));
        assertEquals("12 Huacheng Avenue", edit.get("shop_addressDetial"));
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());

        // Loads are counted before the result is delivered. Exactly one new seller-info request
        // then proves that a RESULT_OK for code 13 reloads the profile.
        int loads = backend.requests("kxyl_shopuer_info").size();
        me.onActivityResult(13, Activity.RESULT_OK, null);
        waitUntil(() -> backend.requests("kxyl_shopuer_info").size() == loads + 1);
    }

    @Test
    public void settingsCheckTheVersionAndLogOutToTheLoginScreen() throws Exception {
        openProfile();
        ShadowActivity.IntentForResult toSettings = tap(R.id.layout_setting);
        assertEquals(14, toSettings.requestCode & 0xffff);
        SettingSellerActivity settings = Robolectric.buildActivity(SettingSellerActivity.class, toSettings.intent).setup().get();
        settings.findViewById(R.id.layout_check_version).performClick();
        // The positive button of the update prompt starts an activity whose data is the download
        // link from the version reply.
        clickDialog(settings, DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://localhost/app.apk", shadowOf(settings).getNextStartedActivity().getDataString());
        assertEquals("20181227", backend.lastRequest("base_version_get").get("versioncode"));

        settings.findViewById(R.id.tv_logout).performClick();
        waitUntil(settings::isFinishing);
        assertEquals("13800138000", backend.lastRequest("kxyl_account_logout").get("mobile"));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        // A RESULT_OK for code 14 is what clears the account model, finishes the home and starts
        // LoginActivity.
        me.onActivityResult(14, Activity.RESULT_OK, null);
        assertNull(App.getAccountModel());
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForcedUpdateStaysAndAMadeAgainDialogCloses() throws Exception {
        logIn(null);
        // The forced variant makes the version reply require the update, so the prompt must stay
        // open when back is pressed.
        backend.useVariant("base_version_get", "forced");
        ActivityController<SettingSellerActivity> controller = Robolectric.buildActivity(SettingSellerActivity.class).setup();
        SettingSellerActivity settings = controller.get();
        // Settings opened without a caller still shows the up arrow in its action bar.
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        settings.findViewById(R.id.layout_check_version).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        update.onBackPressed();
        // Idling the main looper runs any queued dismissal, so a dialog that closed late would
        // show up as not showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(update.isShowing());

        // After a rotation the dialog would come back without its texts and listeners.
        SettingSellerActivity rotated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : rotated.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof AppDialogFragment);
        }
    }

    @Test
    public void myOrdersArePagedAndOpenAsTheSellersOwn() throws Exception {
        logIn(null);
        OrderSellerActivity orders = Robolectric.setupActivity(OrderSellerActivity.class);
        RecyclerView rows = orders.findViewById(R.id.swipe_target);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // Order history is requested for the logged-in seller's kxyl_user_id.
        assertEquals("101", backend.lastRequest("order_history_shopuser").get("kxyl_user_id"));
        backend.useVariant("order_history_shopuser", "page2");
        // Pulling with false appends the next page: the count goes from 10 to 14 and the request
        // asks for page 2.
        pull((ViewGroup) orders.findViewById(R.id.swipeToLoadLayout), false);
        waitUntil(() -> rows.getAdapter().getItemCount() == 14);
        assertEquals("2", backend.lastRequest("order_history_shopuser").get("page"));

        // Orders hold their gifts in a nested list, and tapping a gift opens the order detail.
        // Here order_type is true, while a customer's order in OrderUserTest sends false.
        View gift = row((RecyclerView) row(rows, 0).findViewById(R.id.recycler_view), 0);
        gift.performClick();
        Intent toDetail = shadowOf(orders).getNextStartedActivity();
        assertEquals("9110", toDetail.getStringExtra("order_id"));
        assertTrue(toDetail.getBooleanExtra("order_type", false));
    }
}
