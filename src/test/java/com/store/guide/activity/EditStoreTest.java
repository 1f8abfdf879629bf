/*
 * Edits a manager's remark on store 11. One path starts from a stored remark, which fills the form
 * and is sent back unchanged apart from the new remark. The other starts from the "new" reply,
 * where each empty field in turn blocks saving with its own toast until a location is picked and a
 * remark is typed. submitFor covers the rejected submits, and saved waits for the form to finish
 * after a successful save.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.StoreModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The manager's remark on a store.
 */
public class EditStoreTest extends BackendTest {

    /**
     * Only shopid is set on the store, and the test waits for the store number from the
     * kxyl_shop_remark_get reply.
     */
    private static EditStoreActivity open(String storeNumber) throws Exception {
        logIn("manager");
        StoreModel store = new Gson().fromJson("{\"shopid\":11}", StoreModel.class);
        EditStoreActivity form = Robolectric.buildActivity(EditStoreActivity.class,
                new Intent().putExtra("store_model", store)).setup().get();
        waitUntil(() -> storeNumber.equals(text(form, R.id.tv_store_number)));
        return form;
    }

    private static void submitFor(EditStoreActivity form, int toast) {
        click(form.findViewById(R.id.tv_submit_edit));
        // Checked right after the click, since the empty-field checks send no request.
        assertEquals(form.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    private static void saved(EditStoreActivity form) {
        click(form.findViewById(R.id.tv_submit_edit));
        waitUntil(form::isFinishing);
        assertEquals(form.getString(R.string.txt_toast_remark_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStoredRemarkFillsTheFormAndIsSentBack() throws Exception {
        EditStoreActivity form = open("GZ-0011");
        Map<String, String> params = backend.lastRequest("kxyl_shop_remark_get");
        assertEquals("7", params.get("managerid"));
        assertEquals("11", params.get("shopid"));
        assertEquals("Li Na", text(form, R.id.et_contact));
        assertEquals("13800138000", text(form, R.id.et_mobile));
        // The location line joins the province, city, area and village names with spaces.
        assertEquals("Guangdong Guangzhou Tianhe Shipai", text(form, R.id.tv_location));
        ((EditText) form.findViewById(R.id.et_remark)).setText("Opens at ten");

        saved(form);
        params = backend.lastRequest("kxyl_shop_remark_update");
        assertEquals("Li Na", params.get("linkerName"));
        assertEquals("19", params.get("shop_provId"));
        assertEquals("Shipai", params.get("shop_villageName"));
        assertEquals("4001", params.get("shop_villageId"));
        assertEquals("Opens at ten", params.get("remark"));
    }

    @Test
    public void eachEmptyFieldIsToldAndThePickedLocationIsSent() throws Exception {
        // Chosen before opening, so the first kxyl_shop_remark_get reply is the new store's.
        backend.useVariant("kxyl_shop_remark_get", "new");
        EditStoreActivity form = open("GZ-0014");
        // The checks run in this order: contact, then mobile, then location, then remark.
        submitFor(form, R.string.txt_toast_receiver_is_null);
        ((EditText) form.findViewById(R.id.et_contact)).setText("Wu Hao");
        submitFor(form, R.string.txt_toast_mobile_is_null);
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13900139000");
        submitFor(form, R.string.txt_toast_location_is_null);

        click(form.findViewById(R.id.tv_location));
        ShadowActivity.IntentForResult toPicker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ProvinceActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(toPicker.intent, Activity.RESULT_OK,
                new Intent().putExtra("location_model", RegisterTest.location()));
        // The picked location has no village, which leaves a trailing space and sends an empty
        // shop_villageName.
        assertEquals("Guangdong Guangzhou Tianhe ", text(form, R.id.tv_location));
        submitFor(form, R.string.txt_toast_remark_is_null);
        ((EditText) form.findViewById(R.id.et_remark)).setText("New store");

        saved(form);
        Map<String, String> params = backend.lastRequest("kxyl_shop_remark_update");
        assertEquals("3633", params.get("shop_areaId"));
        assertEquals("", params.get("shop_villageName"));
        assertEquals("13900139000", params.get("mobile"));
    }
}
