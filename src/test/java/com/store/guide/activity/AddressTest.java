/*
 * Covers the address list, in both its JD and its native form. It checks that picking a row
 * returns that address to the caller, that adding an address goes through EditAddressActivity and
 * its location picker, and that editing, making an address the default and deleting one each
 * follow a confirmation. Robolectric does not start the activities launched for a result, so each
 * one is built from the recorded intent. Its result is then passed back with receiveResult, and
 * that is what sets off the list's next request. The backend's list reply holds two addresses,
 * with ids 11 and 12.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.adapter.AddressAdapter;
import com.store.guide.model.AddressModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class AddressTest extends BackendTest {

    /**
     * Logs in with the default account and waits for the two rows, since the list is filled from
     * an asynchronous reply.
     */
    private AddressActivity openList(boolean jd) throws Exception {
        logIn(null);
        Intent intent = new Intent().putExtra("is_jd_gift", jd);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void listsTheAddressesAndHandsThePickedOneToTheCaller() throws Exception {
        AddressActivity activity = openList(true);
        Map<String, String> params = backend.lastRequest("order_addr_list_jd_or_native");
        // The user id 5001 comes from the default login reply.
        assertEquals("5001", params.get("userid"));
        assertEquals("true", params.get("isjd"));

        row(activity.findViewById(R.id.recycler_view), 1).performClick();

        assertTrue(activity.isFinishing());
        // The picked address comes back in the "address_model" extra, and row 1 holds id 12.
        AddressModel picked = (AddressModel) shadowOf(activity).getResultIntent().getSerializableExtra("address_model");
        assertEquals(12, picked.getId());
    }

    @Test
    public void addsAnAddressFromTheCheckedForm() throws Exception {
        AddressActivity list = openList(false);
        click(list.findViewById(R.id.tv_add_address));
        ShadowActivity.IntentForResult toForm = shadowOf(list).getNextStartedActivityForResult();
        // Request code 9 marks the form started for adding an address.
        assertEquals(9, toForm.requestCode);

        EditAddressActivity form = Robolectric.buildActivity(EditAddressActivity.class, toForm.intent).setup().get();
        ((EditText) form.findViewById(R.id.et_store_receiver)).setText("Zhao Min!");
        click(form.findViewById(R.id.tv_submit_edit));
        // The first submit stops at the missing location, so only a toast appears and nothing is
        // returned yet.
        assertEquals(form.getString(R.string.txt_toast_location_is_null), ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.tv_location));
        ShadowActivity.IntentForResult toPicker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ProvinceActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        // The picked location supplies the province and area ids sent below, 19 and 3633.
        shadowOf(form).receiveResult(toPicker.intent, Activity.RESULT_OK,
                new Intent().putExtra("location_model", RegisterTest.location()));
        ((EditText) form.findViewById(R.id.et_address)).setText("5 Zhongshan Road");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13700137000");
        click(form.findViewById(R.id.tv_submit_edit));
        assertTrue(form.isFinishing());

        // Handing the form's result to the list sends the add request, and the list then shows
        // three rows.
        shadowOf(list).receiveResult(toForm.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        Map<String, String> params = backend.lastRequest("order_addr_add_jd_or_native");
        assertEquals("Zhao Min", params.get("username"));
        assertEquals("19", params.get("provinceid"));
        assertEquals("3633", params.get("areaid"));
        // The picked location has no village, so 0 is sent; the address is not the default and not
        // a JD one.
        assertEquals("0", params.get("villageid"));
        assertEquals("0", params.get("isdefault"));
        assertEquals("false", params.get("isjd"));
        assertEquals(list.getString(R.string.txt_toast_add_address_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editsMakesDefaultAndDeletesAfterConfirming() throws Exception {
        AddressActivity list = openList(false);
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        // Row 1 is address 12, which is why addrid "12" is expected in the edit request.
        click(row(rows, 1).findViewById(R.id.tv_edit));
        ShadowActivity.IntentForResult toForm = shadowOf(list).getNextStartedActivityForResult();
        EditAddressActivity form = Robolectric.buildActivity(EditAddressActivity.class, toForm.intent).setup().get();
        ((EditText) form.findViewById(R.id.et_address)).setText("9 Gongti Road");
        click(form.findViewById(R.id.tv_submit_edit));
        shadowOf(list).receiveResult(toForm.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitUntil(() -> backend.lastRequest("order_addr_edit_jd_or_native") != null);
        assertEquals("9 Gongti Road", backend.lastRequest("order_addr_edit_jd_or_native").get("address"));
        assertEquals("12", backend.lastRequest("order_addr_edit_jd_or_native").get("addrid"));
        // The success toast can show after the request is recorded, so the test waits for it
        // separately.
        waitUntil(() -> list.getString(R.string.txt_toast_edit_address_succeed).equals(ShadowToast.getTextOfLatestToast()));

        // Ticking the default box opens a confirmation dialog, and only its positive button sends
        // the isdefault request.
        click(row(rows, 1).findViewById(R.id.cb_default));
        clickDialog(list, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> backend.lastRequest("order_addr_isdefault_jd_or_native") != null);
        assertEquals("12", backend.lastRequest("order_addr_isdefault_jd_or_native").get("addrid"));
        AddressAdapter adapter = (AddressAdapter) rows.getAdapter();
        // After the reply, only row 1 is marked default.
        waitUntil(() -> adapter.getData().get(1).isDefault() && !adapter.getData().get(0).isDefault());

        // Deleting row 0, address 11, also asks for confirmation and leaves one row.
        click(row(rows, 0).findViewById(R.id.tv_delete));
        clickDialog(list, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("11", backend.lastRequest("order_addr_remove_jd_or_native").get("addrid"));
    }
}
