/*
 * Tests the customer detail screen for return visits, opened with a UserModel whose only field set
 * is id 7001, passed as the "user_model" extra. start() builds the activity and returns the visit
 * list without waiting, while open() also waits for a full first page of 10 notes, so a test that
 * needs other variants sets them first and then calls start(). The tests cover the customer info,
 * the bought list, adding notes, paging an empty further page, toggling and creating tags in the
 * FlowLayout, and the intents for bought records and calling. The activity is kept in a field
 * because typeInDialog looks up dialog views through it.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.UserModel;
import com.store.guide.widget.FlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class ReturnVisitDetailTest extends BackendTest {
    /**
     * Set by start(); typeInDialog and the tests read it, so start() or open() must run first.
     */
    private ReturnVisitDetailActivity detail;

    private RecyclerView start() throws Exception {
        logIn(null);
        UserModel user = new UserModel();
        user.setUserId(7001L);
        // Only the id is set here; the name checked later comes from the backend.
        detail = Robolectric.buildActivity(ReturnVisitDetailActivity.class, new Intent().putExtra("user_model", user)).setup().get();
        return detail.findViewById(R.id.recycler_view_visit_record);
    }

    private void open() throws Exception {
        RecyclerView visits = start();
        waitUntil(() -> visits.getAdapter().getItemCount() == 10);
    }

    /**
     * Clicks the view, which must open an input dialog, then fills et_content and confirms; an
     * empty text exercises the dialog's validation.
     */
    private void typeInDialog(View from, String text) {
        click(from);
        ((EditText) inDialog(detail, R.id.et_content)).setText(text);
        ((View) inDialog(detail, R.id.tv_confirm)).performClick();
    }

    @Test
    public void fillsTheCustomerAndAddsAVisitNote() throws Exception {
        open();
        assertEquals("Zhao Min", ((TextView) detail.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("7001", backend.lastRequest("kxly_user_buy_list").get("jinbiuserid"));
        assertEquals("1", backend.lastRequest("kxyl_return_visit_list").get("page"));
        RecyclerView bought = detail.findViewById(R.id.recycler_view_bought_record);
        // Each bought row lists its own gifts. Binding row 0 again must still give 2 gift views,
        // not 4, so the gift layout is emptied before it is filled.
        assertEquals(2, ((ViewGroup) row(bought, 0).findViewById(R.id.layout_gift)).getChildCount());
        // A row bound again shows its own gifts once.
        bought.getAdapter().bindViewHolder(bought.findViewHolderForAdapterPosition(0), 0);
        assertEquals(2, ((ViewGroup) row(bought, 0).findViewById(R.id.layout_gift)).getChildCount());
        // Loyal, and the entry that creates a tag.
        assertEquals(2, ((FlowLayout) detail.findViewById(R.id.flow_layout)).getChildCount());

        typeInDialog(detail.findViewById(R.id.tv_return_visit_add), "Recommended stage 3");
        waitUntil(() -> backend.lastRequest("kxyl_return_visit_insert") != null);
        assertEquals("Recommended stage 3", backend.lastRequest("kxyl_return_visit_insert").get("return_visit_content"));
        RecyclerView visits = detail.findViewById(R.id.recycler_view_visit_record);
        // The new note goes to the top: the count grows from 10 to 11 and row 0 shows the text
        // just added.
        waitUntil(() -> visits.getAdapter().getItemCount() == 11);
        assertEquals("Recommended stage 3", ((TextView) row(visits, 0).findViewById(R.id.tv_return_visit_content)).getText().toString());

        // An empty further page keeps the notes on show.
        backend.useVariant("kxyl_return_visit_list", "page2");
        pull((ViewGroup) detail.findViewById(R.id.swipeToLoadLayout), false);
        waitUntil(() -> "2".equals(backend.lastRequest("kxyl_return_visit_list").get("page")));
        // No count changes here, so settle drains pending main-thread work before visibility is
        // checked.
        settle();
        // The empty second page must not hide the notes already loaded.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_return_visit).getVisibility());

        click(detail.findViewById(R.id.layout_bought_record));
        // The bought-record header, a bought row and the mobile label all use the customer's
        // mobile; the last one starts an intent with a tel: URI.
        assertEquals("13700137000", shadowOf(detail).getNextStartedActivity().getStringExtra("mobile"));
        click(row(bought, 0));
        assertEquals("13700137000", shadowOf(detail).getNextStartedActivity().getStringExtra("mobile"));
        click(detail.findViewById(R.id.tv_return_visit_mobile));
        assertEquals("tel:13700137000", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void aNewCustomerGetsTheTagEntryAndTheFirstVisitNote() throws Exception {
        // A "new" customer has no tags, so only the create entry shows, and with an empty visit
        // list the notes section stays GONE until the first note is added.
        backend.useVariant("user_info_more", "new");
        backend.useVariant("kxyl_return_visit_list", "page2");
        RecyclerView visits = start();
        // There is no item count to wait on, so the test waits for the request and then settles.
        waitUntil(() -> backend.lastRequest("kxyl_return_visit_list") != null);
        settle();
        FlowLayout tags = detail.findViewById(R.id.flow_layout);
        assertEquals(1, tags.getChildCount());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_return_visit).getVisibility());

        typeInDialog(detail.findViewById(R.id.tv_return_visit_add), "First call");
        waitUntil(() -> visits.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_return_visit).getVisibility());
    }

    @Test
    public void togglesAndCreatesTags() throws Exception {
        open();
        FlowLayout tags = detail.findViewById(R.id.flow_layout);
        CheckBox loyal = (CheckBox) tags.getChildAt(0);
        // The preset tag starts checked. Unchecking it deletes remark 31 for customer 7001, and
        // checking it again adds it back by name.
        assertTrue(loyal.isChecked());
        loyal.performClick();
        waitUntil(() -> detail.getString(R.string.txt_toast_tag_delete_succeed).equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> deleted = backend.lastRequest("user_remark_delete");
        assertEquals("31", deleted.get("remarkid"));
        assertEquals("7001", deleted.get("jinbiuserid"));
        // The main looper is idled for 500 ms between the two taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        loyal.performClick();
        waitUntil(() -> backend.lastRequest("user_remark_add") != null);
        assertEquals("Loyal", backend.lastRequest("user_remark_add").get("remark"));

        // The add toast must arrive before the empty-name check, so the toast read next belongs to
        // the new dialog.
        waitUntil(() -> detail.getString(R.string.txt_toast_tag_add_succeed).equals(ShadowToast.getTextOfLatestToast()));

        // A new tag is made, then given to the customer, before the entry that makes tags.
        typeInDialog(tags.getChildAt(1), "");
        assertEquals(detail.getString(R.string.txt_toast_tag_is_null), ShadowToast.getTextOfLatestToast());
        ((EditText) inDialog(detail, R.id.et_content)).setText("VIP");
        ((View) inDialog(detail, R.id.tv_confirm)).performClick();
        // Creating a tag calls shopuser_tag_add and then user_remark_add. The new checked chip
        // goes in at index 1, ahead of the create entry, which gives 3 children.
        waitUntil(() -> tags.getChildCount() == 3);
        assertEquals("VIP", backend.lastRequest("shopuser_tag_add").get("tagname"));
        assertEquals("VIP", backend.lastRequest("user_remark_add").get("remark"));
        assertEquals("VIP", ((TextView) tags.getChildAt(1)).getText().toString());
        assertTrue(((CheckBox) tags.getChildAt(1)).isChecked());
    }
}
