/*
 * Drives the customer registration form, opened from the seller home screen, through each
 * validation failure in the order the form checks its fields, and then through a successful
 * submit. expectToast taps register and reads the latest toast, so each step fills one more field
 * and expects the error for the next one. After success the test checks the form posted to
 * user_coderegister_v3, the lookup of the new customer by mobile, the single UserModel stored
 * through GreenDao and the intent that opens QuickServiceActivity. location() builds the picker
 * result, and its ids appear in the posted form.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.greendao.GreenDaoManager;
import com.store.guide.model.AreaModel;
import com.store.guide.model.CityModel;
import com.store.guide.model.LocationModel;
import com.store.guide.model.ProvinceModel;
import com.store.guide.model.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class RegisterTest extends BackendTest {

    /**
     * Sets the text directly on the EditText, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * message is a string resource id; it is resolved before being compared with the latest toast,
     * which the tap must have replaced.
     */
    private static void expectToast(RegisterActivity register, int message) {
        click(register.findViewById(R.id.tv_register));
        assertEquals(register.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersACustomerWhoseCodeChecksOutAndOpensTheCustomer() throws Exception {
        SellerActivity home = SellerHomeTest.openHome(this);
        click(home.findViewById(R.id.layout_register_user));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // The order of these calls follows the order of the checks: name, mobile, location, baby
        // name, birthday, milk use, verify code. Moving a step changes which toast appears first.
        expectToast(register, R.string.toast_msg_username_is_null);
        type(register, R.id.et_user_name, "Zhao Min");
        // A 7-digit number is refused by both register and send code; the 11-digit number below
        // passes.
        type(register, R.id.et_user_mobile, "1370013");
        expectToast(register, R.string.toast_txt_mobile_is_error);
        click(register.findViewById(R.id.tv_send_code));
        assertEquals(register.getString(R.string.toast_txt_mobile_is_error), ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_user_mobile, "13700137000");
        expectToast(register, R.string.toast_msg_location_is_null);

        click(register.findViewById(R.id.tv_user_location));
        ShadowActivity.IntentForResult toPicker = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(ProvinceActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        // receiveResult feeds the picked location back as if ProvinceActivity had finished. The
        // label joins the province, city and area names, each followed by a space, which gives the
        // trailing space.
        shadowOf(register).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().putExtra("location_model", location()));
        assertEquals("Guangdong Guangzhou Tianhe ", ((TextView) register.findViewById(R.id.tv_user_location)).getText().toString());
        expectToast(register, R.string.toast_msg_baby_name_is_null);
        type(register, R.id.et_baby_name, "Doudou");
        expectToast(register, R.string.toast_msg_baby_birthday_is_null);

        click(register.findViewById(R.id.tv_baby_birthday));
        // Accepting the date dialog's default fills in today's date, so only the yyyy-MM-dd shape
        // is checked.
        clickDialog(register, DialogInterface.BUTTON_POSITIVE);
        assertTrue(((TextView) register.findViewById(R.id.tv_baby_birthday)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
        expectToast(register, R.string.toast_msg_milk_consumption_is_null);
        type(register, R.id.et_milk_powder_consumption, "4");
        expectToast(register, R.string.toast_msg_verify_code_is_null);

        click(register.findViewById(R.id.tv_send_code));
        waitUntil(() -> register.getString(R.string.toast_verify_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13700137000", backend.lastRequest("user_get_vcode").get("mobile"));
        // With 654321 the form shows a code error and no registration request is sent; 123456 is
        // the code that then succeeds.
        type(register, R.id.et_verify_code, "654321");
        expectToast(register, R.string.toast_verify_code_error);
        assertNull(backend.lastRequest("user_coderegister_v3"));

        type(register, R.id.et_verify_code, "123456");
        // Per the asserts below, female is posted as babygender "2" and mixed feeding as feeding
        // "2".
        register.findViewById(R.id.rb_gender_female).performClick();
        register.findViewById(R.id.rb_type_mixed).performClick();
        click(register.findViewById(R.id.tv_register));
        // Registration is complete once the activity finishes itself.
        waitUntil(register::isFinishing);

        Map<String, String> form = backend.lastRequest("user_coderegister_v3");
        assertEquals("Zhao Min", form.get("realname"));
        assertEquals("13700137000", form.get("mobile"));
        assertEquals("123456", form.get("vcode_user"));
        // provid and areaid come from location(); villageid is 0 because no village was picked,
        // and shopuserid 101 is the logged-in seller.
        assertEquals("19", form.get("provid"));
        assertEquals("3633", form.get("areaid"));
        assertEquals("0", form.get("villageid"));
        assertEquals("Doudou", form.get("babyname"));
        assertEquals("2", form.get("babygender"));
        assertEquals("2", form.get("feeding"));
        assertEquals("4", form.get("feedrate"));
        assertEquals("101", form.get("shopuserid"));
        // After registering, the new customer is looked up in the customer list by mobile.
        assertEquals("13700137000", backend.lastRequest("kxyl_shopuser_jinbiuserlist").get("mobile"));

        // Exactly one user is stored, and its id 7001 comes from the backend's reply rather than
        // from the form.
        List<UserModel> stored = GreenDaoManager.getInstance().getDaoSession().getUserModelDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals(7001L, (long) stored.get(0).getUserId());
        assertEquals("Zhao Min", stored.get(0).getUsername());
        Intent toCustomer = shadowOf(register).getNextStartedActivity();
        assertEquals(QuickServiceActivity.class.getName(), toCustomer.getComponent().getClassName());
        assertEquals("13700137000", ((UserModel) toCustomer.getSerializableExtra("user_model")).getMobile());
    }

    /**
     * Builds a province, city and area chain with ids 19, 1601 and 3633. The city id is never
     * posted; only province and area ids reach the form.
     */
    static LocationModel location() {
        LocationModel location = new LocationModel();
        ProvinceModel province = new ProvinceModel();
        province.setProvId("19");
        province.setProvName("Guangdong");
        CityModel city = new CityModel();
        city.setCityId("1601");
        city.setCityName("Guangzhou");
        AreaModel area = new AreaModel();
        area.setAreaId("3633");
        area.setAreaName("Tianhe");
        location.setProvince(province);
        location.setCity(city);
        location.setArea(area);
        return location;
    }
}
