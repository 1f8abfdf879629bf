/*
 * Tests the mall module list in its two places, the second tab of the seller home and the
 * customers' gift mall with one tab per channel. modules finds the list of the MallFragment that
 * is showing. The tests wait for seven module rows, then check each row type's views and the
 * clicks that open gifts or links. The last part checks how the banner pager handles a shorter
 * banner list.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.adapter.LoopViewPagerAdapter;
import com.store.guide.fragment.MallFragment;
import com.store.guide.model.module.data.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class MallTest extends BackendTest {

    /**
     * Several MallFragments can be attached at once, so only the one with a visible user hint is
     * taken, and null means none is showing yet.
     */
    private static RecyclerView modules(android.support.v4.app.FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MallFragment && fragment.getUserVisibleHint()) {
                return fragment.getView().findViewById(R.id.swipe_target);
            }
        }
        return null;
    }

    @Test
    public void theMallTabListsTheChannelsModulesAndOpensGiftsAndAds() throws Exception {
        SellerActivity home = SellerHomeTest.openHome(this);
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The wait checks for null first because the fragment's view only exists after the tab
        // change.
        waitUntil(() -> modules(home) != null && modules(home).getAdapter().getItemCount() == 7);
        RecyclerView rows = modules(home);
        assertEquals("mall_home", backend.lastRequest("mall_channel").get("channelcode"));
        // The points text is bound later than the rows appear, so it gets its own wait.
        waitUntil(() -> "Points: 1800".equals(((TextView) row(rows, 1).findViewById(R.id.tv_gold_available)).getText().toString()));
        Spanned points = (Spanned) ((TextView) row(rows, 1).findViewById(R.id.tv_gold_available)).getText();
        // Only the number carries the colour span, so the span must cover exactly "1800" and no
        // part of the label.
        ForegroundColorSpan coloured = points.getSpans(0, points.length(), ForegroundColorSpan.class)[0];
        assertEquals("1800", points.subSequence(points.getSpanStart(coloured), points.getSpanEnd(coloured)).toString());

        // Banners page through, with a dot each.
        assertEquals(2, ((ViewPager) row(rows, 0).findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(2, ((android.view.ViewGroup) row(rows, 0).findViewById(R.id.layout_indicator)).getChildCount());

        RecyclerView gifts = row(rows, 1).findViewById(R.id.recycler_view);
        assertEquals("130 points", ((TextView) row(gifts, 1).findViewById(R.id.tv_gift_price)).getText().toString());
        row(gifts, 1).performClick();
        Intent toGift = shadowOf(home).getNextStartedActivity();
        assertEquals("302", toGift.getStringExtra("gift_id"));
        // The seller-home mall passes gift_type 1, while the customers' mall below passes 2.
        assertEquals(1, toGift.getIntExtra("gift_type", 0));

        row(rows, 2).findViewById(R.id.iv_ad).performClick();
        assertEquals("http://localhost/ad", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        row(rows, 3).findViewById(R.id.layout_item2).performClick();
        assertEquals("302", shadowOf(home).getNextStartedActivity().getStringExtra("gift_id"));
        GridView grid = row(rows, 4).findViewById(R.id.grid_view);
        assertEquals(6, grid.getAdapter().getCount());
        // Tapping grid position 3 opens gift 304.
        grid.performItemClick(null, 3, 3);
        assertEquals("304", shadowOf(home).getNextStartedActivity().getStringExtra("gift_id"));
        row(rows, 5).findViewById(R.id.layout_item2).performClick();
        assertEquals("http://localhost/tile2", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        // A grid cell bound again to a padding gift shows no gold.
        View cell = grid.getAdapter().getView(4, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals("", ((TextView) cell.findViewById(R.id.tv_gold)).getText().toString());
        // Type 7 has its gifts at the top, left and right, and no data of its own.
        assertEquals("Left", ((TextView) row(rows, 6).findViewById(R.id.title_item2)).getText().toString());

        // Fewer banners, while a later one shows, keep the pager turning.
        ViewPager pager = row(rows, 0).findViewById(R.id.view_pager);
        LoopViewPagerAdapter banners = (LoopViewPagerAdapter) pager.getAdapter();
        List<Banner> two = Arrays.asList(banners.getBanner(0), banners.getBanner(1));
        banners.setBanners(Arrays.asList(two.get(0), two.get(1), two.get(0)));
        pager.setCurrentItem(2);
        banners.setBanners(two);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theCustomersGiftMallHasItsTabsAndGoldPrices() throws Exception {
        // The gift mall needs a logged-in account.
        logIn(null);
        UserGiftActivity mall = Robolectric.setupActivity(UserGiftActivity.class);
        waitUntil(() -> modules(mall) != null && modules(mall).getAdapter().getItemCount() == 7);
        // Each tab is a channel of its own.
        waitUntil(() -> backend.requests("mall_channel").size() == 2);
        java.util.Set<String> channels = new java.util.HashSet<>();
        for (java.util.Map<String, String> request : backend.requests("mall_channel")) {
            channels.add(request.get("channelcode"));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("app_tuiguangbao_hot_gift", "app_tuiguangbao_new_gift")), channels);
        assertEquals(2, ((android.support.design.widget.TabLayout) mall.findViewById(R.id.tab)).getTabCount());
        RecyclerView gifts = row(modules(mall), 1).findViewById(R.id.recycler_view);
        View tile = row(gifts, 0);
        // Prices in this mall are shown in gold instead of points.
        assertEquals("1200 gold", ((TextView) tile.findViewById(R.id.tv_gift_price)).getText().toString());
        tile.performClick();
        Intent toGift = shadowOf(mall).getNextStartedActivity();
        assertNotNull(toGift);
        assertEquals(2, toGift.getIntExtra("gift_type", 0));

        // The category picker offers the tabs' titles and turns to the one picked.
        click(mall.findViewById(R.id.tv_category));
        // The category dialog lists the tab titles, and picking index 1 turns the pager to the
        // second tab.
        ListView categories = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(mall.getString(R.string.txt_tab_new), categories.getAdapter().getItem(1));
        categories.performItemClick(null, 1, 1);
        assertEquals(1, ((ViewPager) mall.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
