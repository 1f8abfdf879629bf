/*
 * Walks the manager's clerk list into EditClerkActivity, once for a new clerk and once for an
 * existing one. For a new clerk, the name and mobile are filled in through the form's edit
 * dialogs, and the stores come from RelateStoreActivity, whose result is passed back by hand.
 * Saving sends kxyl_clerk_update with the picked shop ids and finishes the form. Handing the
 * form's result to the list makes it fetch the clerks again. An existing clerk's form is filled
 * from kxyl_clerk_get and kxyl_clerk_shop_list.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.store.guide.BackendTest;
import com.store.guide.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The manager's clerks: the list, a new clerk with its stores, and an existing clerk.
 */
public class ClerkTest extends BackendTest {

    /**
     * The manager login supplies manageId 7, and the list reply holds two clerks.
     */
    private ManageClerkActivity openList() throws Exception {
        logIn("manager");
        ManageClerkActivity list = Robolectric.setupActivity(ManageClerkActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("7", backend.lastRequest("kxyl_clerk_list").get("manageId"));
        return list;
    }

    /** Types a value into the edit dialog that a row of the clerk form opens. */
    private static void edit(EditClerkActivity form, int rowId, String value) {
        // The tap opens a dialog, and inDialog waits for it before the text is typed and
        // confirmed.
        click(form.findViewById(rowId));
        ((EditText) inDialog(form, R.id.et_content)).setText(value);
        click(inDialog(form, R.id.tv_confirm));
    }

    @Test
    public void createsAClerkWithTheStoresPickedForHim() throws Exception {
        ManageClerkActivity list = openList();
        click(list.findViewById(R.id.tv_edit_clerk));
        ShadowActivity.IntentForResult toForm = shadowOf(list).getNextStartedActivityForResult();
        // Request code 15 marks the clerk form, and 16 below marks the store picker.
        assertEquals(15, toForm.requestCode);
        EditClerkActivity form = Robolectric.buildActivity(EditClerkActivity.class, toForm.intent).setup().get();

        click(form.findViewById(R.id.tv_set_clerk));
        // Saving checks the name first and then the mobile, each empty field stopping the save
        // with its own toast.
        assertEquals(form.getString(R.string.txt_toast_clerk_name_is_null), ShadowToast.getTextOfLatestToast());
        edit(form, R.id.layout_clerk_name, "Sun Li");
        click(form.findViewById(R.id.tv_set_clerk));
        assertEquals(form.getString(R.string.txt_toast_clerk_mobile_is_null), ShadowToast.getTextOfLatestToast());
        edit(form, R.id.layout_clerk_mobile, "13700137002");

        click(form.findViewById(R.id.layout_related_store));
        ShadowActivity.IntentForResult toStores = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(16, toStores.requestCode);
        RelateStoreActivity stores = Robolectric.buildActivity(RelateStoreActivity.class, toStores.intent).setup().get();
        RecyclerView storeRows = stores.findViewById(R.id.recycler_view);
        waitUntil(() -> storeRows.getAdapter().getItemCount() == 3);
        // A new clerk is sent as clerkId 0.
        assertEquals("0", backend.lastRequest("kxyl_clerk_shop_list").get("clerkId"));
        // After tapping row 1, the form counts three stores, and the ids 11, 12 and 13 are sent
        // below.
        click(row(storeRows, 1));
        stores.finish();
        // The picker's result code and intent are forwarded by hand, because Robolectric does not
        // deliver them.
        shadowOf(form).receiveResult(toStores.intent, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertEquals("3", text(form, R.id.tv_related_store_count));

        click(form.findViewById(R.id.tv_set_clerk));
        waitUntil(form::isFinishing);
        Map<String, String> params = backend.lastRequest("kxyl_clerk_update");
        assertEquals("0", params.get("clerkId"));
        assertEquals("Sun Li", params.get("realName"));
        assertEquals("13700137002", params.get("mobile"));
        assertEquals("11,12,13", params.get("shopids"));
        assertEquals(form.getString(R.string.txt_toast_clerk_set_done), ShadowToast.getTextOfLatestToast());

        shadowOf(list).receiveResult(toForm.intent, shadowOf(form).getResultCode(), null);
        // The second kxyl_clerk_list request shows that the list reloaded after the save.
        waitUntil(() -> backend.requests("kxyl_clerk_list").size() == 2);
    }

    @Test
    public void aClerksRowOpensHimWithHisStoresCounted() throws Exception {
        ManageClerkActivity list = openList();
        View first = row(list.findViewById(R.id.recycler_view), 0);
        assertEquals("Chen Mei", ((TextView) first.findViewById(R.id.tv_clerk_name)).getText().toString());
        click(first);
        ShadowActivity.IntentForResult toForm = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(15, toForm.requestCode);

        EditClerkActivity form = Robolectric.buildActivity(EditClerkActivity.class, toForm.intent).setup().get();
        // The store count comes from a later reply, so the test waits for it; row 0 is clerk 21.
        waitUntil(() -> "2".equals(text(form, R.id.tv_related_store_count)));
        assertEquals("21", backend.lastRequest("kxyl_clerk_get").get("clerkId"));
        assertEquals("21", backend.lastRequest("kxyl_clerk_shop_list").get("clerkId"));
        assertEquals("Chen Mei", text(form, R.id.tv_clerk_name));
        assertEquals("13700137000", text(form, R.id.tv_mobile));
        // For an existing clerk, the arrow beside the name is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.iv_arrow_name).getVisibility());
    }
}
