/*
 * Tests the service screen for one customer, which is opened with a UserModel, and the baby
 * screens reached from it. open logs in, passes the customer and waits until the name from the
 * user_info_more reply replaces the username set in the model. entry clicks a view and returns the
 * class name of the activity it started. The baby test chains list, add, edit and delete, and
 * delivers each result back by hand so that the list reloads.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.UserInfoModel;
import com.store.guide.model.UserModel;
import com.store.guide.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

public class QuickServiceTest extends BackendTest {

    private QuickServiceActivity open() throws Exception {
        logIn(null);
        UserModel user = new UserModel();
        user.setUserId(7001L);
        user.setMobile("13700137000");
        user.setUsername("Zhao");
        QuickServiceActivity customer = Robolectric.buildActivity(QuickServiceActivity.class,
                new Intent().putExtra("user_model", user)).setup().get();
        TextView name = customer.findViewById(R.id.tv_user_name);
        // The awaited name differs from the username put in the model, so the wait ends only once
        // the user_info_more reply has been bound.
        waitUntil(() -> "Zhao Min".equals(name.getText().toString()));
        return customer;
    }

    private static String entry(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheCustomerAndLeadsToItsScreens() throws Exception {
        QuickServiceActivity customer = open();
        // The customer's id travels as jinbiuserid.
        assertEquals("7001", backend.lastRequest("user_info_more").get("jinbiuserid"));
        assertEquals("360 gold", ((TextView) customer.findViewById(R.id.tv_valid_gold)).getText().toString());
        customer.findViewById(R.id.layout_order).performClick();
        // The order row passes the customer's mobile, which OrderUserActivity then searches.
        assertEquals("13700137000", shadowOf(customer).getNextStartedActivity().getStringExtra("mobile"));
        assertEquals(GoldHistoryActivity.class.getName(), entry(customer, R.id.layout_gold_history));
        assertEquals(CaptureActivity.class.getName(), entry(customer, R.id.layout_scan));
    }

    @Test
    public void listsAddsEditsAndDeletesTheCustomersBabies() throws Exception {
        QuickServiceActivity customer = open();
        customer.findViewById(R.id.layout_baby).performClick();
        Intent toBabies = shadowOf(customer).getNextStartedActivity();
        // The babies screen receives a UserInfoModel, not the UserModel passed in, and it keeps
        // the same id.
        assertEquals(7001, ((UserInfoModel) toBabies.getSerializableExtra("user_model")).getUserId());
        BabyActivity babies = Robolectric.buildActivity(BabyActivity.class, toBabies).setup().get();
        RecyclerView rows = babies.findViewById(R.id.swipe_target);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Girl", ((TextView) row(rows, 0).findViewById(R.id.tv_baby_gender)).getText().toString());

        // A new baby.
        click(babies.findViewById(R.id.tv_add_baby));
        ShadowActivity.IntentForResult toNew = shadowOf(babies).getNextStartedActivityForResult();
        EditBabyActivity add = Robolectric.buildActivity(EditBabyActivity.class, toNew.intent).setup().get();
        ((EditText) add.findViewById(R.id.et_baby_name)).setText("Lele");
        ((EditText) add.findViewById(R.id.et_milk_powder_consumption)).setText("2");
        click(add.findViewById(R.id.tv_submit));
        // Submitting without a birthday shows a toast and sends nothing.
        assertEquals(add.getString(R.string.toast_msg_baby_birthday_is_null),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_baby_birthday));
        // Confirming the date picker at once accepts the date it opens with.
        clickDialog(add, DialogInterface.BUTTON_POSITIVE);
        click(add.findViewById(R.id.tv_submit));
        waitUntil(add::isFinishing);
        Map<String, String> created = backend.lastRequest("user_update_baby_v2");
        // A new baby is sent with babyid 0, while an edit sends the stored id.
        assertEquals("0", created.get("babyid"));
        assertEquals("Lele", created.get("babyname"));
        assertEquals("7001", created.get("userid"));
        // The list reloads only on this result, giving the second user_get_babys request.
        shadowOf(babies).receiveResult(toNew.intent, Activity.RESULT_OK, null);
        waitUntil(() -> backend.requests("user_get_babys").size() == 2);

        // The baby that is there, as it was stored.
        click(row(rows, 0).findViewById(R.id.tv_edit));
        EditBabyActivity edit = Robolectric.buildActivity(EditBabyActivity.class,
                shadowOf(babies).getNextStartedActivityForResult().intent).setup().get();
        // The edit form is filled from the stored baby, including the mixed feed type.
        assertEquals(R.id.rb_type_mixed, ((RadioGroup) edit.findViewById(R.id.rg_feed_type)).getCheckedRadioButtonId());
        click(edit.findViewById(R.id.tv_submit));
        waitUntil(edit::isFinishing);
        Map<String, String> edited = backend.lastRequest("user_update_baby_v2");
        assertEquals("1", edited.get("babyid"));
        // Submitting without changes sends the stored birthday, gender and feed rate back
        // unchanged.
        assertEquals("2025-05-01", edited.get("babybirthday"));
        assertEquals("2", edited.get("babygender"));
        assertEquals("3", edited.get("feedrate"));

        click(row(rows, 0).findViewById(R.id.tv_delete));
        clickDialog(babies, DialogInterface.BUTTON_POSITIVE);
        // Confirming the delete sends user_delete_baby and reloads the list, giving a third
        // user_get_babys request.
        waitUntil(() -> backend.requests("user_get_babys").size() == 3);
        assertEquals("1", backend.lastRequest("user_delete_baby").get("babyid"));
    }
}
