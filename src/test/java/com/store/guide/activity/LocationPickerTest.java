/*
 * Walks the four-level location picker in JD address mode, going from province to city, area and
 * village. Each screen is built from the intent the one above started for a result. pick waits for
 * a screen's list, taps a row and returns that intent. Once the village is chosen, the test hands
 * each result back up with receiveResult, then checks the location the province screen returns.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.LocationModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class LocationPickerTest extends BackendTest {

    /** Lets the screen load its list, taps the row and returns the screen it opened for a result. */
    private static ShadowActivity.IntentForResult pick(Activity activity, int listId, int row) {
        ListView list = activity.findViewById(listId);
        // The adapter must hold more than row items, so row 1 waits until at least two are loaded.
        waitUntil(() -> list.getAdapter().getCount() > row);
        shadowOf(list).performItemClick(row);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void picksProvinceToVillageWithJdKeysAndHandsTheLocationBack() {
        // A plain province screen is started first, and the test waits for its pca_provinces
        // request before building the JD one below.
        Robolectric.setupActivity(ProvinceActivity.class);
        waitUntil(() -> backend.lastRequest("pca_provinces") != null);

        // The JD flag passes along through the started intents, as the pca_jd_* requests of the
        // later screens show.
        Intent start = new Intent().putExtra("is_jd_address", true);
        Activity province = Robolectric.buildActivity(ProvinceActivity.class, start).setup().get();
        ShadowActivity.IntentForResult toCity = pick(province, R.id.listview_province, 1);
        assertEquals(CityActivity.class.getName(), toCity.intent.getComponent().getClassName());
        // The city screen is started for a result with request code 3, and that intent is reused
        // below to deliver the result.
        assertEquals(3, toCity.requestCode);

        Activity city = Robolectric.buildActivity(CityActivity.class, toCity.intent).setup().get();
        ShadowActivity.IntentForResult toArea = pick(city, R.id.listview_city, 0);
        // provId 19 belongs to the province tapped at row 1 of the reply.
        assertEquals("19", backend.lastRequest("pca_jd_citys").get("provId"));

        Activity area = Robolectric.buildActivity(AreaActivity.class, toArea.intent).setup().get();
        ShadowActivity.IntentForResult toVillage = pick(area, R.id.listview_area, 0);
        assertEquals("1601", backend.lastRequest("pca_jd_areas").get("cityId"));

        Activity village = Robolectric.buildActivity(VillageActivity.class, toVillage.intent).setup().get();
        ListView villages = village.findViewById(R.id.listview_village);
        waitUntil(() -> villages.getAdapter().getCount() == 2);
        assertEquals("3633", backend.lastRequest("pca_jd_villages").get("areaId"));
        shadowOf(villages).performItemClick(1);
        // Picking a village finishes that screen at once, with its result intent already set.
        assertTrue(village.isFinishing());

        // Each screen adds its own level to the result and hands it up.
        Intent result = shadowOf(village).getResultIntent();
        // Order matters here: each level must receive the result from below before its own result
        // intent is read for the level above.
        shadowOf(area).receiveResult(toVillage.intent, Activity.RESULT_OK, result);
        shadowOf(city).receiveResult(toArea.intent, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        shadowOf(province).receiveResult(toCity.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(province).getResultCode());
        LocationModel location = (LocationModel) shadowOf(province).getResultIntent().getSerializableExtra("location_model");
        assertNotNull(location);
        // The final string joins all four levels' names, so a level that failed to add itself
        // would show up here.
        assertEquals("Guangdong (JD) Guangzhou Tianhe Wushan", location.getLocationString());
    }
}
