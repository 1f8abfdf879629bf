/*
 * Drives the area tab at position 1 and the store tab at position 2 of the manager's home. tab()
 * turns the pager and waits for the fragment's view, and started() takes the next activity started
 * from the home. sortBy counts the requests before a click so it can wait for exactly one new one.
 * assertOrder then waits for the reply before reading the rows.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.BrandModel;
import com.store.guide.model.StoreModel;

import org.junit.Test;

import java.util.Map;

/**
 * The manager's area and store tabs.
 */
public class ManagerDataTest extends BackendTest {

    /** The view of a tab of the manager's home, turned to. */
    private static View tab(ManagerActivity home, int position) {
        ViewPager tabs = home.findViewById(R.id.view_pager);
        tabs.setCurrentItem(position);
        // getItem is called again to reach the fragment, and the wait holds until that fragment
        // has created its view.
        waitUntil(() -> ((FragmentPagerAdapter) tabs.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) tabs.getAdapter()).getItem(position).getView();
    }

    private static Intent started(ManagerActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theAreaTabShowsTheTotalsAndBrandsAndOpensTheirCharts() throws Exception {
        ManagerActivity home = ManagerTest.openHome("manager");
        View area = tab(home, 1);
        RecyclerView brands = area.findViewById(R.id.recycler_view);
        waitUntil(() -> brands.getAdapter().getItemCount() == 2);
        // The area request carries the manager's id.
        assertEquals("7", backend.lastRequest("kxly_shop_report_data_pianqu_index").get("managerid"));
        assertEquals("88000", text(area, R.id.tv_area_total_gold));
        assertEquals("5000", text(area, R.id.tv_monthly_sales));
        assertEquals("4200", text(area, R.id.tv_last_month_sales));
        assertEquals("25%", text(area, R.id.tv_monthly_rate));
        View first = row(brands, 0);
        assertEquals("Shengyuan", text(first, R.id.tv_brand_name));
        // A negative monthly rate is shown in red, and a brand with no rate shows "None".
        assertEquals("-20%", text(first, R.id.tv_monthly_rate));
        assertEquals(Color.RED, ((TextView) first.findViewById(R.id.tv_monthly_rate)).getCurrentTextColor());
        assertEquals("None", text(row(brands, 1), R.id.tv_monthly_rate));

        // The card opens the brand chart with no brand model, while a brand row passes its own
        // BrandModel.
        click(area.findViewById(R.id.card_view));
        Intent allBrands = started(home);
        assertEquals(ChartBrandActivity.class.getName(), allBrands.getComponent().getClassName());
        assertEquals(null, allBrands.getSerializableExtra("brand_model"));
        click(first);
        assertEquals("SY", ((BrandModel) started(home).getSerializableExtra("brand_model")).getBrandId());
        click(area.findViewById(R.id.iv_question));
        // The question icon passes the string id of the area data explanation.
        assertEquals(R.string.txt_dialog_data_quota_data_area, started(home).getIntExtra("quota_txt_id", 0));
    }

    @Test
    public void theStoreTabSortsEachWayAndSearchesByName() throws Exception {
        ManagerActivity home = ManagerTest.openHome("manager");
        View stores = tab(home, 2);
        RecyclerView rows = stores.findViewById(R.id.swipe_target);
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        Map<String, String> params = backend.lastRequest("manager_shop_index_data_v2");
        // The first load sorts by sellnum with order 0.
        assertEquals("sellnum", params.get("sort_by"));
        assertEquals("0", params.get("gold_sort"));
        assertOrder(rows, "Sunny Baby Store", "Happy Kids", "Little Star", "New Shop");
        assertEquals("No. 1", text(row(rows, 0), R.id.tv_store_index));
        assertEquals("↑2", text(row(rows, 0), R.id.tv_monthly_up_down));
        // A store that is not activated shows the rank text instead of a number, and its data
        // block is hidden.
        assertEquals(home.getString(R.string.txt_rank_unactivated), text(row(rows, 3), R.id.tv_store_index));
        assertEquals(View.GONE, row(rows, 3).findViewById(R.id.data_layout).getVisibility());

        // Clicking the active key again flips the order to 1 and reverses the list, while
        // switching to a new key starts again at 0.
        sortBy(stores, R.id.rb_sort_by_sales, "sellnum", "1");
        assertOrder(rows, "New Shop", "Little Star", "Happy Kids", "Sunny Baby Store");
        sortBy(stores, R.id.rb_sort_by_monthly_user, "user", "0");
        assertOrder(rows, "Happy Kids", "Sunny Baby Store", "Little Star", "New Shop");
        sortBy(stores, R.id.rb_sort_by_monthly_user, "user", "1");
        assertOrder(rows, "New Shop", "Little Star", "Sunny Baby Store", "Happy Kids");
        sortBy(stores, R.id.rb_sort_by_total_sales, "total_sellnum", "0");
        assertOrder(rows, "Little Star", "Sunny Baby Store", "Happy Kids", "New Shop");

        Toolbar toolbar = stores.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_item_search).getActionView();
        search.setIconified(false);
        // The query narrows the rows to the store names containing "Star".
        search.setQuery("Star", false);
        assertOrder(rows, "Little Star");
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_question, 0);
        assertEquals(R.string.txt_dialog_data_quota_data_store, started(home).getIntExtra("quota_txt_id", 0));
    }

    @Test
    public void storesWhoseSalesDifferByFractionsKeepTheirOrder() throws Exception {
        // The close variant gives stores whose sales differ only by fractions, and they must still
        // come out as Alpha, Beta, Gamma.
        backend.useVariant("manager_shop_index_data_v2", "close");
        ManagerActivity home = ManagerTest.openHome("manager");
        assertOrder(tab(home, 2).findViewById(R.id.swipe_target), "Alpha", "Beta", "Gamma");
    }

    private void sortBy(View stores, int button, String key, String order) {
        // The count is taken before the click, so the wait holds for this click's request and not
        // an earlier one.
        int sent = backend.requests("manager_shop_index_data_v2").size();
        click(stores.findViewById(button));
        waitUntil(() -> backend.requests("manager_shop_index_data_v2").size() == sent + 1);
        Map<String, String> params = backend.lastRequest("manager_shop_index_data_v2");
        assertEquals(key, params.get("sort_by"));
        // All three order parameters carry the same value, whatever the key.
        assertEquals(order, params.get("gold_sort"));
        assertEquals(order, params.get("user_sort"));
        assertEquals(order, params.get("total_sellnum_sort"));
    }

    /** Waits for the reply that puts the first name first, then checks the others' order. */
    private static void assertOrder(RecyclerView rows, String... names) {
        // The re-sorted list has the same count as the old one, so the wait also needs the
        // expected first name before it reads any rows.
        waitUntil(() -> rows.getAdapter().getItemCount() == names.length
                && names[0].equals(text(row(rows, 0), R.id.tv_store_name)));
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(rows, i), R.id.tv_store_name));
        }
    }

    @Test
    public void aStoreRowLeadsToItsTrendSellersAndRemark() throws Exception {
        ManagerActivity home = ManagerTest.openHome("manager");
        RecyclerView rows = tab(home, 2).findViewById(R.id.swipe_target);
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        View first = row(rows, 0);
        click(first.findViewById(R.id.tv_sales_trend));
        Intent trend = started(home);
        assertEquals(SalesTrendActivity.class.getName(), trend.getComponent().getClassName());
        // The first row is store 11, and the remark link on the last row passes store 14.
        assertEquals(11, ((StoreModel) trend.getSerializableExtra("store_model")).getStoreId());
        click(first.findViewById(R.id.tv_seller_detail));
        assertEquals(SellerDetailActivity.class.getName(), started(home).getComponent().getClassName());
        click(row(rows, 3).findViewById(R.id.tv_remark_store));
        Intent remark = started(home);
        assertEquals(EditStoreActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals(14, ((StoreModel) remark.getSerializableExtra("store_model")).getStoreId());
    }
}
