/*
 * Tests the return-visit list opened from seller home. Its five category radio buttons each fetch
 * from their own endpoint key and show their own strategy text. The test starts on the default
 * one-day new-customer category and pages it, then steps through the other four categories,
 * checking the first-page request, the expected row count and the strategy text for each. It also
 * checks that a reply for a category left at once is dropped rather than merged into the next
 * list, and that tapping a row opens ReturnVisitDetailActivity with that customer.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReturnVisitTest extends BackendTest {

    @Test
    public void listsEachCategoryWithItsStrategyAndOpensACustomer() throws Exception {
        SellerActivity home = SellerHomeTest.openHome(this);
        click(home.findViewById(R.id.layout_return_visit));
        ReturnVisitActivity visits = Robolectric.buildActivity(ReturnVisitActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = visits.findViewById(R.id.recycler_view);
        TextView strategy = visits.findViewById(R.id.tv_strategy);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // The default category asks for 10 rows per page; its full first page allows paging, and
        // page 2 adds 2 rows, giving 12.
        assertEquals("10", backend.lastRequest("kxly_return_visit_new_customer_1day").get("pageSize"));
        assertEquals(visits.getString(R.string.txt_return_visit_strategy_new_user_day_after), strategy.getText().toString());

        backend.useVariant("kxly_return_visit_new_customer_1day", "page2");
        pull((ViewGroup) visits.findViewById(R.id.swipeToLoadLayout), false);
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("2", backend.lastRequest("kxly_return_visit_new_customer_1day").get("pageIndex"));

        // Each row holds a radio button id, its strategy string and the row count its first page
        // returns; keys holds the endpoint at the same index, so the two arrays must stay aligned.
        int[][] categories = {
                {R.id.rb_new_user_second_time, R.string.txt_return_visit_strategy_new_user_second_time, 3},
                {R.id.rb_milk_powder_bought, R.string.txt_return_visit_strategy_milk_powder_bought, 1},
                {R.id.rb_return_visit_monthly, R.string.txt_return_visit_strategy_monthly_visit, 2},
                {R.id.rb_silent_user_wakeup, R.string.txt_return_visit_strategy_silent_user_wakeup, 0}};
        String[] keys = {"kxly_return_visit_new_customer_7day", "kxly_return_visit_new_customer_rebuy",
                "kxly_return_visit_month", "kxly_return_visit_sleep"};
        for (int i = 0; i < categories.length; i++) {
            // Copied to a local variable so the lambdas below can capture it.
            String key = keys[i];
            visits.findViewById(categories[i][0]).performClick();
            waitUntil(() -> backend.lastRequest(key) != null);
            int count = categories[i][2];
            // Both conditions are needed, because the list may still be hidden or still hold the
            // previous category's rows when the request is seen.
            waitUntil(() -> visits.findViewById(R.id.swipe_target).getVisibility() == View.VISIBLE
                    && rows.getAdapter().getItemCount() == count);
            assertEquals("1", backend.lastRequest(key).get("pageIndex"));
            assertEquals(visits.getString(categories[i][1]), strategy.getText().toString());
        }
        // The quiet customers' list is empty.
        waitUntil(() -> visits.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);

        // The reply to a category left at once is not added to the next one's list.
        visits.findViewById(R.id.rb_new_user_second_time).performClick();
        // Both endpoints end up requested twice. After settling, only the rebuy list's single row
        // remains, so the 3 rows of the 7-day reply were not added.
        visits.findViewById(R.id.rb_milk_powder_bought).performClick();
        waitUntil(() -> backend.requests("kxly_return_visit_new_customer_7day").size() == 2
                && backend.requests("kxly_return_visit_new_customer_rebuy").size() == 2);
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());

        visits.findViewById(R.id.rb_return_visit_monthly).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 of the 2-row monthly list; its customer is passed on as the "user_model" extra.
        row(rows, 1).performClick();
        Intent toDetail = shadowOf(visits).getNextStartedActivity();
        assertEquals(ReturnVisitDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("Monthly 2", ((UserModel) toDetail.getSerializableExtra("user_model")).getUsername());
    }
}
