/*
 * Follows a gift from its detail page to an order and its delivery steps, using the default
 * account. The detail page asks gift_stock whether the gift can be delivered to the current
 * address, and enables the exchange button only when it can. The chosen count and gift then go to
 * SubmitOrderActivity, which creates the order after confirmation. The new order id opens
 * OrderDetailActivity, and its delivery code opens DeliveryActivity. The other tests cover a gift
 * that is out of stock and an account that is not allowed to exchange.
 */
package com.store.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jinbi.network.common.ApiConstant;
import com.store.guide.BackendTest;
import com.store.guide.R;
import com.store.guide.model.AddressModel;
import com.store.guide.model.module.data.Gift;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class GiftExchangeTest extends BackendTest {

    private GiftDetailActivity openGift() throws Exception {
        logIn(null);
        Intent intent = new Intent().putExtra("gift_id", "301");
        GiftDetailActivity gift = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
        // The exchange button is enabled only after the stock reply, so the test waits for both.
        waitUntil(() -> backend.lastRequest("gift_stock") != null && gift.findViewById(R.id.tv_exchange).isEnabled());
        return gift;
    }

    @Test
    public void exchangesAGiftAndFollowsTheOrderToItsDelivery() throws Exception {
        GiftDetailActivity gift = openGift();
        assertEquals("5001", backend.lastRequest("gift_info_v3").get("userId"));
        assertEquals("120 points", text(gift, R.id.tv_gift_price));
        assertEquals(View.VISIBLE, gift.findViewById(R.id.color_tag_layout).getVisibility());
        assertEquals("Guangdong Guangzhou Tianhe Shipai 8 Tianhe Road", text(gift, R.id.tv_consignee_address));
        // gift_infos joins the gift, province, city and area ids with dashes: gift 301, with
        // province 19, city 1601 and area 3633.
        assertEquals("301-19-1601-3633", backend.lastRequest("gift_stock").get("gift_infos"));

        // The description's links stay in it only on its own site.
        WebView page = (WebView) ((ViewGroup) gift.findViewById(R.id.wb_basic_info)).getChildAt(0);
        // The WebView client is called directly; a link on the gift's own site loads in the page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, ApiConstant.GIFT_INFO_URL + "302");
        assertEquals(ApiConstant.GIFT_INFO_URL + "302", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://elsewhere.example/gift");
        assertEquals(ApiConstant.GIFT_INFO_URL + "302", shadowOf(page).getLastLoadedUrl());
        // A link to another site leaves the page unchanged and is opened by starting an activity
        // with that URL.
        assertEquals("http://elsewhere.example/gift", shadowOf(gift).getNextStartedActivity().getDataString());

        // Quantity: up to the gift's maximum of 3, and down again.
        click(gift.findViewById(R.id.tv_increase_num));
        click(gift.findViewById(R.id.tv_increase_num));
        click(gift.findViewById(R.id.tv_increase_num));
        // From 1, two taps reach 3, and the third tap is refused with this toast; one decrease
        // then leaves 2.
        assertEquals(gift.getString(R.string.txt_toast_exceed_max_count_msg), ShadowToast.getTextOfLatestToast());
        click(gift.findViewById(R.id.tv_decrease_num));
        assertEquals("2", text(gift, R.id.tv_gift_count));

        // Another address, and the stock is checked for it.
        click(gift.findViewById(R.id.tv_consignee_address));
        ShadowActivity.IntentForResult toAddresses = shadowOf(gift).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), toAddresses.intent.getComponent().getClassName());
        AddressModel other = new AddressModel();
        other.setId(12);
        other.setProvinceId(1);
        other.setCityId(72);
        other.setAreaId(2799);
        other.setAddress("2 Gongti Road");
        // Passed back the way the address list returns its pick; stock is then checked again as
        // 301-1-72-2799, built from the ids set above.
        shadowOf(gift).receiveResult(toAddresses.intent, Activity.RESULT_OK, new Intent().putExtra("address_model", other));
        waitUntil(() -> "301-1-72-2799".equals(backend.lastRequest("gift_stock").get("gift_infos")));

        click(gift.findViewById(R.id.tv_exchange));
        Intent toSubmit = shadowOf(gift).getNextStartedActivity();
        assertEquals(2, ((Gift) toSubmit.getSerializableExtra("gift_model")).getSelectedCount());

        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, toSubmit).setup().get();
        assertEquals("× 2", text(submit, R.id.tv_gift_count));
        // 240 points is 2 times the gift's 120.
        assertEquals("240 points", text(submit, R.id.tv_price));
        click(submit.findViewById(R.id.bt_submit_order));
        // The order is created only after the confirmation dialog's positive button is pressed.
        clickDialog(submit, DialogInterface.BUTTON_POSITIVE);
        waitUntil(submit::isFinishing);
        Map<String, String> order = backend.lastRequest("shoper_create_order");
        // kxyl_user_id 101 and userId 5001 both come from the same default login reply.
        assertEquals("101", order.get("kxyl_user_id"));
        assertEquals("12", order.get("sel_addressid"));
        assertEquals("301", order.get("giftId"));
        assertEquals("2", order.get("giftNum"));
        Intent toDetail = shadowOf(submit).getNextStartedActivity();
        assertEquals("9001", toDetail.getStringExtra("order_id"));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get();
        ViewGroup gifts = detail.findViewById(R.id.layout_gifts);
        waitUntil(() -> gifts.getChildCount() == 1);
        assertEquals("9001", backend.lastRequest("order_info_shopuser").get("orderid"));
        assertEquals("Order DD20261215001", text(detail, R.id.tv_order_code));
        gifts.getChildAt(0).findViewById(R.id.tv_check_delivery).performClick();
        Intent toDelivery = shadowOf(detail).getNextStartedActivity();
        assertEquals("SF1234567890", toDelivery.getStringExtra("delivery_code"));
        // The default of true means the check only passes if the extra was set to false.
        assertFalse(toDelivery.getBooleanExtra("is_jd_order", true));

        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class, toDelivery).setup().get();
        ViewGroup steps = delivery.findViewById(R.id.layout_delivery);
        // The delivery reply yields four steps, and the third one is checked.
        waitUntil(() -> steps.getChildCount() == 4);
        assertEquals("SF1234567890", backend.lastRequest("order_express_info").get("deliverycode"));
        assertEquals("Left the Guangzhou hub", ((TextView) steps.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aGiftOutOfStockForTheAddressCanNotBeExchanged() throws Exception {
        // Chosen before the page opens, so the first stock reply already reports no stock.
        backend.useVariant("gift_stock", "none");
        logIn(null);
        GiftDetailActivity gift = Robolectric.buildActivity(GiftDetailActivity.class,
                new Intent().putExtra("gift_id", "301")).setup().get();
        TextView exchange = gift.findViewById(R.id.tv_exchange);
        waitUntil(() -> gift.getString(R.string.txt_btn_no_stock).equals(exchange.getText().toString()));
        assertFalse(exchange.isEnabled());
    }

    @Test
    public void aMemberManagerIsToldHeCanNotExchange() throws Exception {
        GiftDetailActivity gift = openGift();
        // The account is swapped after the page opens, so the check happens when the button is
        // tapped.
        logIn("member_manager");
        click(gift.findViewById(R.id.tv_exchange));
        assertEquals(gift.getString(R.string.txt_toast_unable_to_exchange), ShadowToast.getTextOfLatestToast());
        // Besides the toast, no order screen is started.
        assertTrue(shadowOf(gift).getNextStartedActivity() == null);
    }
}
