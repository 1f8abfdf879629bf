/*
 * Tests the shop's tag manager, which lists the logged-in shop user's tags, adds, renames and
 * deletes them, and handles an empty list. Each test sets the shared tags field before using
 * name() or nameAt(). name() taps a view that opens the name dialog, types a name and confirms.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.store.guide.BackendTest;
import com.store.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ManageTagTest extends BackendTest {
    /**
     * inDialog looks up the dialog on this activity, so it must be set before name() is called.
     */
    private ManageTagActivity tags;

    private void name(View from, String name) {
        click(from);
        ((EditText) inDialog(tags, R.id.et_content)).setText(name);
        ((View) inDialog(tags, R.id.tv_confirm)).performClick();
    }

    private String nameAt(RecyclerView rows, int position) {
        return ((TextView) row(rows, position).findViewById(R.id.tv_tag_name)).getText().toString();
    }

    @Test
    public void listsAddsRenamesAndDeletesTags() throws Exception {
        logIn(null);
        tags = Robolectric.setupActivity(ManageTagActivity.class);
        RecyclerView rows = tags.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("101", backend.lastRequest("shopuser_tag_list").get("shopuserid"));

        // An empty name only raises a toast, and the same dialog is still open, so the next lines
        // type into it again without reopening it.
        name(tags.findViewById(R.id.tv_add_tag), "");
        assertEquals(tags.getString(R.string.txt_toast_tag_name_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) inDialog(tags, R.id.et_content)).setText("VIP");
        ((View) inDialog(tags, R.id.tv_confirm)).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("VIP", backend.lastRequest("shopuser_tag_add").get("tagname"));
        // The new tag is added at the end, which is position 2.
        assertEquals("VIP", nameAt(rows, 2));

        name(row(rows, 1).findViewById(R.id.tv_edit), "Twins 2");
        waitUntil(() -> tags.getString(R.string.txt_toast_edit_tag_success).equals(ShadowToast.getTextOfLatestToast()));
        // Row 1 holds tag 32, and the update sends its id with the new name.
        assertEquals("32", backend.lastRequest("shopuser_tag_update").get("tagid"));
        assertEquals("Twins 2", backend.lastRequest("shopuser_tag_update").get("tagname"));
        assertEquals("Twins 2", nameAt(rows, 1));

        click(row(rows, 0).findViewById(R.id.tv_delete));
        clickDialog(tags, DialogInterface.BUTTON_POSITIVE);
        // Deleting row 0, which is tag 31, needs confirmation, and afterwards the renamed tag
        // moves up to position 0.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("31", backend.lastRequest("shopuser_tag_delete").get("tagid"));
        assertEquals("Twins 2", nameAt(rows, 0));
    }

    @Test
    public void aShopWithNoTagsYetListsNone() throws Exception {
        // The variant is set before login and screen start so the very first list request gets the
        // empty reply.
        backend.useVariant("shopuser_tag_list", "none");
        logIn(null);
        tags = Robolectric.setupActivity(ManageTagActivity.class);
        waitUntil(() -> backend.lastRequest("shopuser_tag_list") != null);
        // Waiting for a count of 0 would pass before the reply arrives, so settle() lets the reply
        // be handled before the count is checked.
        settle();
        assertEquals(0, ((RecyclerView) tags.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
