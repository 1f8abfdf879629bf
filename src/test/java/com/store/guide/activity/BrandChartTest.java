/*
 * Opens the brand chart as a manager and checks the requests it sends and the lines it draws. A
 * null brand stands for all brands, with one line per brand, while a given brand gets one line per
 * level. The range buttons switch between months (month_or_day 0) and days (month_or_day 1). The
 * chart and the detail list come from separate requests, so each test waits on the request or the
 * view it needs. The tests also cover quick repeated taps, a failing request and a brand whose
 * reply has no list.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.BrandModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The brand chart: all brands, or one brand by level, over months or days, with its detail list.
 */
public class BrandChartTest extends BackendTest {

    /**
     * Waits until both the chart data and the two detail rows have arrived, since their replies
     * come back independently.
     */
    private static ChartBrandActivity open(BrandModel brand) throws Exception {
        logIn("manager");
        ChartBrandActivity chart = Robolectric.buildActivity(ChartBrandActivity.class,
                new Intent().putExtra("brand_model", brand)).setup().get();
        LineChart lines = chart.findViewById(R.id.line_chart);
        RecyclerView details = chart.findViewById(R.id.recycler_view);
        waitUntil(() -> lines.getData() != null && details.getAdapter().getItemCount() == 2);
        return chart;
    }

    /** Taps a button (which has no click listener) and waits for the request of the given key that it sends. */
    private Map<String, String> send(View view, String key) {
        // Counting earlier requests first means a repeated key still waits for the new request;
        // for example, with one already sent it waits until there are two.
        int sent = backend.requests(key).size();
        view.performClick();
        waitUntil(() -> backend.requests(key).size() > sent);
        return backend.lastRequest(key);
    }

    private static float hue(int color) {
        // RGBtoHSB gives the hue as a fraction from 0 to 1, which is scaled to degrees; pure green
        // gives 120.
        return java.awt.Color.RGBtoHSB(Color.red(color), Color.green(color), Color.blue(color), null)[0] * 360;
    }

    @Test
    public void allBrandsDrawOneLinePerBrandOverMonthsOrDays() throws Exception {
        ChartBrandActivity chart = open(null);
        assertEquals(chart.getString(R.string.txt_all_brands), chart.tvTitle.getText().toString());
        assertEquals(View.GONE, chart.findViewById(R.id.layout_level_checkbox).getVisibility());
        Map<String, String> params = backend.lastRequest("kxly_shop_report_data");
        // The manager login supplies managerid 7, and all brands are asked for with shopid 0 and
        // an empty subBrand.
        assertEquals("0", params.get("shopid"));
        assertEquals("7", params.get("managerid"));
        assertEquals("0", params.get("month_or_day"));
        assertEquals("", backend.lastRequest("kxly_shop_report_data_detail2_v2").get("subBrand"));

        LineChart lines = chart.findViewById(R.id.line_chart);
        assertEquals(2, lines.getData().getDataSets().size());
        ILineDataSet first = lines.getData().getDataSets().get(0);
        assertEquals("Shengyuan", first.getLabel());
        assertEquals(1200f, first.getEntries().get(0).getY(), 0);
        assertEquals(1300f, first.getEntries().get(2).getY(), 0);
        // The first point of the first line sits at x 10, and the axis renders x 12 as "2025-12".
        assertEquals(10f, first.getEntries().get(0).getX(), 0);
        assertEquals("2025-12", lines.getXAxis().getFormattedLabel(12));

        View days = chart.findViewById(R.id.rb_recent_day);
        assertEquals("1", send(days, "kxly_shop_report_data").get("month_or_day"));
        // The detail list is asked for separately after the chart, so it is awaited on its own.
        waitUntil(() -> "1".equals(backend.lastRequest("kxly_shop_report_data_detail2_v2").get("month_or_day")));
        assertEquals(chart.getString(R.string.txt_day), text(chart, R.id.tv_date));
    }

    @Test
    public void theRangeFollowsATapWhileTheChartIsPendingAndAfterItFails() throws Exception {
        ChartBrandActivity chart = open(null);
        int sent = backend.requests("kxly_shop_report_data").size();
        chart.findViewById(R.id.rb_recent_day).performClick();
        chart.findViewById(R.id.rb_recent_month).performClick();
        // Two taps made before any reply send two requests, and the later tap, months, is the last
        // one sent.
        waitUntil(() -> backend.requests("kxly_shop_report_data").size() == sent + 2);
        assertEquals("0", backend.lastRequest("kxly_shop_report_data").get("month_or_day"));
        // Lets the replies to both requests arrive before the backend's answers are switched.
        settle();

        // With this variant the chart request fails, and the screen shows the network error toast.
        backend.useVariant("kxly_shop_report_data", "unreachable");
        chart.findViewById(R.id.rb_recent_day).performClick();
        waitUntil(() -> chart.getString(R.string.toast_msg_network_error).equals(ShadowToast.getTextOfLatestToast()));
        // A brand without its list draws no points.
        backend.useVariant("kxly_shop_report_data", "nolist");
        chart.findViewById(R.id.rb_recent_month).performClick();
        LineChart lines = chart.findViewById(R.id.line_chart);
        // The second brand's line is still drawn, but with no entries.
        waitUntil(() -> lines.getData() != null && lines.getData().getDataSets().size() == 2
                && lines.getData().getDataSets().get(1).getEntries().isEmpty());
    }

    @Test
    public void aBrandIsSplitByTheCheckedLevelsAndItsListByMonthOrDay() throws Exception {
        BrandModel brand = new Gson().fromJson("{\"SubBrand\":\"SY\",\"name\":\"Shengyuan\"}", BrandModel.class);
        ChartBrandActivity chart = open(brand);
        assertEquals("Shengyuan", chart.tvTitle.getText().toString());
        Map<String, String> params = backend.lastRequest("kxly_shop_report_data_by_subsegment");
        assertEquals("SY", params.get("subBrand"));
        // No level is checked at first, so subSegments is sent empty.
        assertEquals("", params.get("subSegments"));
        List<ILineDataSet> levels = ((LineChart) chart.findViewById(R.id.line_chart)).getData().getDataSets();
        assertEquals("Level 1", levels.get(0).getLabel());
        // The levels' lines lie well apart on the colour wheel.
        float gap = Math.abs(hue(levels.get(0).getColor()) - hue(levels.get(1).getColor()));
        // The gap is measured both ways round the wheel; hues of 10 and 350 give 340 one way and
        // 20 the other, so that pair would fail.
        assertTrue(Math.min(gap, 360 - gap) >= 30);

        send(chart.findViewById(R.id.cb_level_1), "kxly_shop_report_data_by_subsegment");
        // Checking level 1 and then level 3 sends both, joined as "1,3".
        assertEquals("1,3", send(chart.findViewById(R.id.cb_level_3), "kxly_shop_report_data_by_subsegment").get("subSegments"));
        // The detail request carries the same levels under the lower-case key "subsegments".
        waitUntil(() -> "1,3".equals(backend.lastRequest("kxly_shop_report_data_detail2_v2").get("subsegments")));

        assertEquals("1", send(chart.findViewById(R.id.cb_date), "kxly_shop_report_data_detail2_v2").get("month_or_day"));
        assertEquals(chart.getString(R.string.txt_day), text(chart, R.id.tv_date));
        // After switching to days, the date box's own label names the month view.
        assertEquals(chart.getString(R.string.txt_data_on_month), text(chart, R.id.cb_date));
    }
}
