/*
 * Tests the manager's home screen against the scripted backend that BackendTest provides. openHome
 * logs an account in, builds ManagerActivity and returns once the first head figure has been
 * bound. Each test then reads views or clicks them, and checks both what is shown and which
 * parameters the backend received. page reaches into one pager's fragment to get its list, and
 * sent gathers one parameter across every request of an action. The switch and settings tests end
 * by checking that the home is finishing and by reading the next started activity from its
 * Robolectric shadow.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.store.guide.App;
import com.store.guide.BackendTest;
import com.store.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The manager's home: head figures, regular data, top five, switching to a seller, settings.
 */
public class ManagerTest extends BackendTest {

    /** The manager's home, once its head figures have come in. */
    public static ManagerActivity openHome(String account) throws Exception {
        // logIn must come before setupActivity, because the activity sends its head-data request
        // while it starts.
        logIn(account);
        ManagerActivity home = Robolectric.setupActivity(ManagerActivity.class);
        TextView stores = home.findViewById(R.id.tv_store_count);
        // A store count of 12 means at least the head-data reply has reached this view. A caller
        // that needs another figure may still have to wait for it, as the first test does for the
        // gold total.
        waitUntil(() -> "12".equals(stores.getText().toString()));
        return home;
    }

    /** The list of a page of one of the home's pagers, once it holds the given number of rows. */
    private static RecyclerView page(ManagerActivity home, int pagerId, int position, int rows) {
        ViewPager pager = home.findViewById(pagerId);
        // The fragment's view is read at once, so the fragment that getItem returns must already
        // be attached. If it is not, getView is null and the next line fails.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The count includes every row the adapter holds, not only data rows. On the regular-data
        // pages the six rows are one toggle row plus five data rows.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static Set<String> setOf(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    /** The values of a param over all requests of an action, which the two pages send at once. */
    private Set<String> sent(String action, String param) {
        // A set ignores the order in which the two pages fire their requests and folds repeated
        // requests together.
        Set<String> values = new HashSet<>();
        for (Map<String, String> params : backend.requests(action)) {
            values.add(params.get(param));
        }
        return values;
    }

    @Test
    public void theHeadFiguresFillAndTurnToTheirDataTabs() throws Exception {
        ManagerActivity home = openHome("manager");
        // The head-data request must carry the logged-in manager's id as manageId.
        assertEquals("7", backend.lastRequest("manage_index_head_data").get("manageId"));
        TextView gold = home.findViewById(R.id.tv_total_gold);
        // The gold total is awaited on its own rather than read straight away like the figures
        // below it.
        waitUntil(() -> "12345.50".equals(gold.getText().toString()));
        assertEquals("340", text(home, R.id.tv_total_user));
        assertEquals("Yesterday +1", text(home, R.id.tv_store_added));
        assertEquals("Yesterday +250.5", text(home, R.id.tv_gold_added));
        assertEquals("Yesterday +6", text(home, R.id.tv_user_added));
        assertEquals("13600136000", text(home, R.id.tv_mobile));
        assertEquals("Guangzhou East", text(home, R.id.tv_area_name));

        // The question icon starts an explanation screen that picks its text by the string
        // resource id in quota_txt_id. The default of 0 makes a missing extra fail the check.
        click(home.findViewById(R.id.iv_question));
        assertEquals(R.string.txt_dialog_data_quota_manager_home,
                shadowOf(home).getNextStartedActivity().getIntExtra("quota_txt_id", 0));
        ViewPager tabs = home.findViewById(R.id.view_pager);
        // Tapping a head figure turns the lower pager to that figure's tab: gold goes to index 1
        // and the store count to index 2.
        click(home.findViewById(R.id.layout_total_gold));
        assertEquals(1, tabs.getCurrentItem());
        click(home.findViewById(R.id.layout_store_count));
        assertEquals(2, tabs.getCurrentItem());
    }

    @Test
    public void regularDataShowsFiveRowsOfMonthAndYearAndExpandsToAll() throws Exception {
        ManagerActivity home = openHome("manager");
        // Position 0 holds the expand toggle, so the first data row is at position 1.
        RecyclerView month = page(home, R.id.view_pager_regular_data, 0, 6);
        // The second page is awaited only so that both requests have been sent. The check then
        // expects the values 1 and 2 of month_or_year, one from each page.
        page(home, R.id.view_pager_regular_data, 1, 6);
        assertEquals(setOf("1", "2"), sent("manager_index_thismonth_data", "month_or_year"));
        assertEquals("12-01", text(row(month, 1), R.id.tv_date));
        assertEquals("100", text(row(month, 1), R.id.tv_sales_volume));

        // The toggle row is a CheckBox. Clicking it grows the list from 6 to 7 rows, the toggle
        // plus all six data rows, and switches its label to the retract text.
        CheckBox expand = (CheckBox) row(month, 0);
        expand.performClick();
        assertEquals(7, month.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.txt_expand_retract), expand.getText().toString());
        assertEquals("12-06", text(row(month, 6), R.id.tv_date));

        ((ViewPager) home.findViewById(R.id.view_pager_regular_data)).setCurrentItem(1);
        // The column header sits outside the pager and follows the selected page.
        assertEquals(home.getString(R.string.txt_regular_data_column_month), text(home, R.id.tv_category_date));
    }

    @Test
    public void topFiveRanksBySalesAndByUsersWithTheirRates() throws Exception {
        ManagerActivity home = openHome("manager");
        // Each top-five page is expected to hold two rows.
        RecyclerView sales = page(home, R.id.view_pager_top_five, 0, 2);
        RecyclerView users = page(home, R.id.view_pager_top_five, 1, 2);
        // As with regular data, the two pages are told apart only by sell_or_user, 1 and 2, in any
        // order.
        assertEquals(setOf("1", "2"), sent("manager_index_thismonth_topfive_data", "sell_or_user"));
        assertEquals("Sunny Baby Store", text(row(sales, 0), R.id.tv_store_name));
        assertEquals("3200", text(row(sales, 0), R.id.tv_data));
        assertEquals("100%", text(row(sales, 0), R.id.tv_month_on_month));
        // A rate with no percentage shows the text None instead of a number.
        assertEquals("None", text(row(sales, 1), R.id.tv_month_on_month));
        assertEquals("40", text(row(users, 0), R.id.tv_data));
        assertEquals("-20%", text(row(users, 0), R.id.tv_month_on_month));

        ((ViewPager) home.findViewById(R.id.view_pager_top_five)).setCurrentItem(1);
        assertEquals(home.getString(R.string.txt_regular_data_column_user_count), text(home, R.id.tv_category_name));
    }

    @Test
    public void aMemberManagerPicksTheSellerToSwitchTo() throws Exception {
        // A member_manager account sees the second title variant. After OK it gets a list of
        // sellers rather than switching at once.
        ManagerActivity home = openHome("member_manager");
        click(home.findViewById(R.id.iv_exchange));
        assertEquals(home.getString(R.string.txt_dialog_change_to_seller_title_2), ((TextView) inDialog(home, R.id.tv_title)).getText().toString());
        click(inDialog(home, R.id.tv_ok));

        RecyclerView sellers = inDialog(home, R.id.recycler_view);
        assertEquals(2, sellers.getAdapter().getItemCount());
        // OK with nothing picked only shows a toast and leaves the dialog open.
        click(inDialog(home, R.id.tv_ok));
        assertEquals(home.getString(R.string.txt_toast_store_seller_not_select), ShadowToast.getTextOfLatestToast());
        click(row(sellers, 1));
        // Picking row 1 and confirming logs in as that seller. The account request carries the
        // seller's mobile, auto_manager_shopuser 3 and the manager id, then SellerActivity starts.
        click(inDialog(home, R.id.tv_ok));

        waitUntil(home::isFinishing);
        Map<String, String> params = backend.lastRequest("kxyl_account_info_v2");
        assertEquals("13800138001", params.get("mobile"));
        assertEquals("3", params.get("auto_manager_shopuser"));
        assertEquals("7", params.get("manager_id_for_loginshoper"));
        assertEquals(SellerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(101, App.getAccountModel().getSellerId());
        assertEquals(7, App.getAccountModel().getMemberManagerId());
        // After the switch, the picked seller's selected flag in the stored list is cleared again.
        assertFalse(App.getAccountModel().getSellerList().get(1).isSelected());
    }

    @Test
    public void aManagerSwitchesToHisOwnSellerAccount() throws Exception {
        ManagerActivity home = openHome("manager");
        // A plain manager gets no seller list. The first OK switches to his own seller account
        // with auto_manager_shopuser 2 and no manager id.
        click(home.findViewById(R.id.iv_exchange));
        click(inDialog(home, R.id.tv_ok));
        waitUntil(home::isFinishing);
        Map<String, String> params = backend.lastRequest("kxyl_account_info_v2");
        assertEquals("13600136000", params.get("mobile"));
        assertEquals("2", params.get("auto_manager_shopuser"));
        assertNull(params.get("manager_id_for_loginshoper"));
    }

    @Test
    public void settingsLeadToTheClerksAndLogOutToTheLoginScreen() throws Exception {
        ManagerActivity home = openHome("manager");
        click(home.findViewById(R.id.iv_portrait));
        ShadowActivity.IntentForResult toSettings = shadowOf(home).getNextStartedActivityForResult();
        // Masking keeps only the low 16 bits, which hold the request code the screen passed,
        // whatever the support library adds above them.
        assertEquals(14, toSettings.requestCode & 0xffff);
        // Robolectric records the started intent but does not launch it, so the settings screen is
        // built from that intent.
        SettingManagerActivity settings = Robolectric.buildActivity(SettingManagerActivity.class, toSettings.intent).setup().get();
        click(settings.findViewById(R.id.layout_manage_clerk));
        assertEquals(ManageClerkActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.tv_logout).performClick();
        waitUntil(settings::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals("13600136000", backend.lastRequest("kxyl_account_logout").get("mobile"));
        // The result is delivered by hand. A RESULT_OK for code 14 is what makes the home clear
        // the account model, finish and start LoginActivity.
        shadowOf(home).receiveResult(toSettings.intent, Activity.RESULT_OK, null);
        assertNull(App.getAccountModel());
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
