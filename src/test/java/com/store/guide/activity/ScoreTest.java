/*
 * Tests the seller's score screens opened from seller home. ScoreDetailActivity shows a header row
 * with the total score and shop number followed by the paged score log. ScoreTaskActivity lists
 * task groups, each with a nested RecyclerView of tasks, so task() reaches a task through two row
 * lookups. The tests check paging parameters, which tapped tasks act and which do nothing, and the
 * static refresh flag on SellerFragment, read by reflection after the flag is cleared.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.guide.App;
import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.fragment.SellerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ScoreTest extends BackendTest {

    @Test
    public void showsTheSellerAndPagesTheScoreLog() throws Exception {
        SellerActivity home = SellerHomeTest.openHome(this);
        click(home.findViewById(R.id.layout_total_score));
        ScoreDetailActivity detail = Robolectric.buildActivity(ScoreDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = detail.findViewById(R.id.swipe_target);
        // 11 rows are the header plus a page of 10 entries. This screen sends the page size as
        // pageCount and the page number as page.
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        assertEquals("10", backend.lastRequest("get_all_jf_log").get("pageCount"));
        assertEquals("101", backend.lastRequest("get_all_jf_log").get("kxyl_user_id"));
        View header = row(rows, 0);
        assertEquals("2600", ((TextView) header.findViewById(R.id.tv_total_score)).getText().toString());
        assertEquals("GZ-0101", ((TextView) header.findViewById(R.id.tv_shop_number)).getText().toString());
        // Row 2 is the second entry; its negative value uses the minus sign character, not a
        // hyphen.
        assertEquals("−3", ((TextView) row(rows, 2).findViewById(R.id.tv_score_value)).getText().toString());

        backend.useVariant("get_all_jf_log", "page2");
        pull((ViewGroup) detail.findViewById(R.id.swipeToLoadLayout), false);
        // The second page adds 4 entries: 11 + 4 = 15.
        waitUntil(() -> rows.getAdapter().getItemCount() == 15);
        assertEquals("2", backend.lastRequest("get_all_jf_log").get("page"));

        // A null variant restores the default reply, and a refresh pull (true) reloads from page 1
        // and replaces the list, so the count falls back to 11.
        backend.useVariant("get_all_jf_log", null);
        pull((ViewGroup) detail.findViewById(R.id.swipeToLoadLayout), true);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        assertEquals("1", backend.lastRequest("get_all_jf_log").get("page"));
    }

    private ScoreTaskActivity openTasks() throws Exception {
        SellerActivity home = SellerHomeTest.openHome(this);
        click(home.findViewById(R.id.layout_score_task));
        ScoreTaskActivity tasks = Robolectric.buildActivity(ScoreTaskActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = tasks.findViewById(R.id.swipe_target);
        // Waits for the 3 group rows before any task is looked up.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        return tasks;
    }

    /** The task row at this place of the group that stands at the list's position. */
    private static View task(ScoreTaskActivity tasks, int position, int index) {
        // position indexes the outer list of groups, and index indexes the nested list inside that
        // group.
        RecyclerView group = row((RecyclerView) tasks.findViewById(R.id.swipe_target), position).findViewById(R.id.task_recycler_view);
        return row(group, index);
    }

    @Test
    public void listsTheTasksByGroupAndActsOnATappedTask() throws Exception {
        ScoreTaskActivity tasks = openTasks();
        assertEquals("2", backend.lastRequest("kxly_task").get("v"));
        RecyclerView rows = tasks.findViewById(R.id.swipe_target);
        assertNotNull(row(rows, 0).findViewById(R.id.iv_task_picture));

        // The picture task has a page: it opens with the seller appended.
        row(rows, 0).findViewById(R.id.iv_task_picture).performClick();
        ShadowActivity.IntentForResult toPage = shadowOf(tasks).getNextStartedActivityForResult();
        assertEquals("http://localhost/campaign?shopuserid=101", toPage.intent.getStringExtra("url"));
        assertEquals(17, toPage.requestCode);

        // A task that is done does nothing; another one is finished, rewarded and reloaded.
        int groupOfNewcomers = ((TextView) row(rows, 1).findViewById(R.id.tv_task_remark)).getText().toString()
                .equals(tasks.getString(R.string.txt_task_type_new_comer)) ? 1 : 2;
        // Index 1 of the newcomer group is a task already done; tapping it sends nothing, and the
        // finish request count below stays 1.
        task(tasks, groupOfNewcomers, 1).performClick();
        // Cleared first, so the flag read at the end can only have been set by the tap that
        // follows.
        SellerFragment.setNeedsRefresh(false);
        // Groups 1 and 2 may come in either order, so 3 - groupOfNewcomers picks the other one: 1
        // gives 2 and 2 gives 1. Its first task is the "sign" task.
        task(tasks, 3 - groupOfNewcomers, 0).performClick();
        // Finishing a task reloads the task list (a second kxly_task request), shows a dialog and
        // sets SellerFragment's refresh flag.
        waitUntil(() -> backend.requests("kxly_task").size() == 2);
        assertEquals("sign", backend.lastRequest("kxyl_task_finish").get("task_tag"));
        assertEquals(1, backend.requests("kxyl_task_finish").size());
        assertTrue(inDialog(tasks, android.R.id.content) != null);
        assertTrue(needsRefresh());
    }

    @Test
    public void theWeChatTaskShowsTheQrCode() throws Exception {
        // With the "wechat" login, the first newcomer task shows a QR code dialog instead of
        // finishing, so no finish request is sent.
        logIn("wechat");
        ScoreTaskActivity tasks = Robolectric.buildActivity(ScoreTaskActivity.class).setup().get();
        RecyclerView rows = tasks.findViewById(R.id.swipe_target);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        int groupOfNewcomers = ((TextView) row(rows, 1).findViewById(R.id.tv_task_remark)).getText().toString()
                .equals(tasks.getString(R.string.txt_task_type_new_comer)) ? 1 : 2;
        task(tasks, groupOfNewcomers, 0).performClick();
        android.widget.ImageView code = inDialog(tasks, R.id.iv_we_chat_code);
        assertNotNull(code.getDrawable());
        assertEquals(null, backend.lastRequest("kxyl_task_finish"));
    }

    /**
     * Reads SellerFragment's private static field; the null receiver works because the field is
     * static.
     */
    private static boolean needsRefresh() throws Exception {
        java.lang.reflect.Field field = SellerFragment.class.getDeclaredField("needsRefresh");
        field.setAccessible(true);
        return field.getBoolean(null);
    }
}
