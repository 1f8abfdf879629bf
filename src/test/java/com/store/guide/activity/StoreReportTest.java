/*
 * Checks a manager's store report screens, each built from an intent that carries the same store
 * (shopid 11). The sales trend screen must chart that store, reload when its day or month range
 * changes, survive a failing or empty reply, and pass its intent on to the sales detail screen.
 * The seller screen lists sellers grouped by month, and a tapped seller opens the behavior screen
 * with that seller's daily actions. Each step reads the requests the backend received, to prove
 * which ids and ranges were sent.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.SellerModel;
import com.store.guide.model.StoreModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * A store's reports: its sales trend and detail, its sellers and what each seller did.
 */
public class StoreReportTest extends BackendTest {

    private static Intent forStore() {
        // Gson fills the StoreModel from JSON, so only shopid and shopName are set. Shopid 11 then
        // comes back as the shopid param of every report request below.
        StoreModel store = new Gson().fromJson("{\"shopid\":11,\"shopName\":\"Sunny Baby Store\"}", StoreModel.class);
        return new Intent().putExtra("store_model", store);
    }

    @Test
    public void theSalesTrendChartsTheStoreAndLeadsToItsSalesDetail() throws Exception {
        logIn("manager");
        SalesTrendActivity trend = Robolectric.buildActivity(SalesTrendActivity.class, forStore()).setup().get();
        LineChart lines = trend.findViewById(R.id.line_chart);
        RecyclerView overview = trend.findViewById(R.id.recycler_view);
        // The chart and the overview list fill from two separate requests, kxly_shop_report_data
        // and kxly_shop_report_gailan, so the wait needs both: chart data present and one overview
        // row.
        waitUntil(() -> lines.getData() != null && overview.getAdapter().getItemCount() == 1);
        assertEquals("11", backend.lastRequest("kxly_shop_report_data").get("shopid"));
        // The first load sends month_or_day 0; tapping rb_recent_day below changes it to 1.
        assertEquals("0", backend.lastRequest("kxly_shop_report_data").get("month_or_day"));
        assertEquals("11", backend.lastRequest("kxly_shop_report_gailan").get("shopid"));
        assertEquals("Sunny Baby Store", text(trend, R.id.tv_store_name));
        assertEquals(2, lines.getData().getDataSets().size());
        assertEquals("100%", text(row(overview, 0), R.id.tv_rate));

        // Clicking the radio button switches the range, which sends the chart request again, now
        // with month_or_day 1.
        trend.findViewById(R.id.rb_recent_day).performClick();
        waitUntil(() -> "1".equals(backend.lastRequest("kxly_shop_report_data").get("month_or_day")));
        settle();
        // A chart that fails lets the range switch again; a brand without its list draws no points.
        backend.useVariant("kxly_shop_report_data", "unreachable");
        trend.findViewById(R.id.rb_recent_month).performClick();
        // With the unreachable variant, the range switch ends in the network-error toast. The
        // switch right after it must still send a request and redraw, which is what the comment
        // above claims.
        waitUntil(() -> trend.getString(R.string.toast_msg_network_error).equals(ShadowToast.getTextOfLatestToast()));
        backend.useVariant("kxly_shop_report_data", "nolist");
        trend.findViewById(R.id.rb_recent_day).performClick();
        // With the nolist reply the chart still holds two data sets, but the second one has no
        // entries. Checking for size 2 first keeps get(1) from failing while the data is being
        // replaced.
        waitUntil(() -> lines.getData() != null && lines.getData().getDataSets().size() == 2
                && lines.getData().getDataSets().get(1).getEntries().isEmpty());

        click(trend.findViewById(R.id.tv_sales_detail));
        // The tap's intent is handed straight to buildActivity, so the detail screen gets exactly
        // the extras the trend screen put in it; its request then carries shopid 11.
        Intent toDetail = shadowOf(trend).getNextStartedActivity();
        SalesDetailActivity detail = Robolectric.buildActivity(SalesDetailActivity.class, toDetail).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("11", backend.lastRequest("kxly_shop_report_data_detail").get("shopid"));
        assertEquals("2026-11", text(row(rows, 0), R.id.tv_month));
        assertEquals("SY level 2", text(row(rows, 0), R.id.tv_product_name));
    }

    @Test
    public void theSellersAreListedByMonthAndEachOpensWhatHeDid() throws Exception {
        logIn("manager");
        // The seller screen fetches kxly_shop_report_detail. Its rows are months, and each month
        // row holds its own nested RecyclerView of sellers.
        SellerDetailActivity sellers = Robolectric.buildActivity(SellerDetailActivity.class, forStore()).setup().get();
        RecyclerView months = sellers.findViewById(R.id.recycler_view);
        waitUntil(() -> months.getAdapter().getItemCount() == 2);
        assertEquals("11", backend.lastRequest("kxly_shop_report_detail").get("shopid"));
        View december = row(months, 0);
        assertEquals("2026.12", text(december, R.id.tv_month));
        // The sellers sit in a second RecyclerView inside the month row, so row() is applied again
        // to that inner list.
        View seller = row(december.findViewById(R.id.recycler_view), 0);
        assertEquals("Li Na", text(seller, R.id.tv_name));
        assertEquals("3200", text(seller, R.id.tv_sales_volume));
        assertEquals("420", text(seller, R.id.tv_score));
        assertEquals("5", text(seller, R.id.tv_new_user));
        assertEquals("86", text(seller, R.id.tv_user_count));

        click(seller);
        Intent toBehavior = shadowOf(sellers).getNextStartedActivity();
        // Tapping the seller row puts a SellerModel with id 101 into the intent. That id becomes
        // shopuserid in the behavior request.
        assertEquals(101, ((SellerModel) toBehavior.getSerializableExtra("seller_model")).getSellerId());
        SellerBehaviorActivity behavior = Robolectric.buildActivity(SellerBehaviorActivity.class, toBehavior).setup().get();
        ViewGroup days = behavior.findViewById(R.id.layout_behavior);
        // Behavior days are added as child views of layout_behavior rather than through an
        // adapter, so the wait counts children: three days.
        waitUntil(() -> days.getChildCount() == 3);
        assertEquals("101", backend.lastRequest("kxyl_shopuser_activity").get("shopuserid"));
        assertEquals("2026-12-14", text(days.getChildAt(0), R.id.tv_date));
        // Each day's content is one of the app's string resources, so it is compared with
        // getString rather than with fixed text.
        assertEquals(behavior.getString(R.string.txt_behavior_new_user), text(days.getChildAt(0), R.id.tv_content));
        assertEquals(behavior.getString(R.string.txt_behavior_add_gold), text(days.getChildAt(1), R.id.tv_content));
        assertEquals(behavior.getString(R.string.txt_behavior_both), text(days.getChildAt(2), R.id.tv_content));
    }
}
