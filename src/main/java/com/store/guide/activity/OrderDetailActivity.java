/*
 * Fetches one order and fills the detail views from it. initData picks the method from
 * "order_type" and sends "order_id" with the seller id. onDataObject parses the reply into
 * OrderDetailModel and writes the text fields through the local setText helper. It then rebuilds
 * the gift rows from every gift of every sub-order. Each gift row gets its own listener that opens
 * DeliveryActivity with the order's delivery code and that gift's JD flag.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.model.OrderDetailModel;
import com.store.guide.model.module.data.Gift;
import com.store.guide.request.OrderHistoryAction;

import org.json.JSONObject;

/**
 * One order: its status, gifts, receiver and delivery. "order_type" true (the default) is one of
 * the seller's own orders (order_info_shopuser), false a customer's (order_info_v2).
 */
public class OrderDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_order_detail;
    }

    @Override
    protected void initData() {
        // With no "order_type" extra, the default true selects order_info_shopuser.
        boolean sellerOrder = getIntent().getBooleanExtra("order_type", true);
        OrderHistoryAction action = new OrderHistoryAction(this, sellerOrder ? "order_info_shopuser" : "order_info_v2");
        action.addParam("orderid", getIntent().getStringExtra("order_id"));
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.execute();
    }

    @Override
    protected void onDataObject(String tag, JSONObject data) {
        OrderDetailModel order = new Gson().fromJson(data.toString(), OrderDetailModel.class);
        setText(R.id.tv_order_code, getString(R.string.txt_order_code, order.getOrderCode()));
        setText(R.id.tv_order_status, order.getOrderStatusName());
        // Receiver name and mobile share one line, separated by two spaces.
        setText(R.id.tv_receiver, order.getUserName() + "  " + order.getMobile());
        // The four region names fill the format's placeholders, and the street address follows
        // after a single space.
        setText(R.id.tv_address, getString(R.string.txt_address_placeholder, order.getProvinceName(),
                order.getCityName(), order.getAreaName(), order.getVillageName()) + " " + order.getAddress());
        setText(R.id.tv_order_gold, getString(R.string.txt_order_gold, order.getOrderGold()));
        setText(R.id.tv_create_time, order.getCreateTime());
        ViewGroup gifts = findViewById(R.id.layout_gifts);
        // Removing the old rows first means a repeated reply shows each gift once, not twice.
        gifts.removeAllViews();
        // A null order list leaves the gift area empty. Otherwise the nested loops flatten all
        // sub-orders into one list, in the order given.
        if (order.getOrderList() != null) {
            for (OrderDetailModel.OrderModel part : order.getOrderList()) {
                for (Gift gift : part.getGiftList()) {
                    gifts.addView(giftRow(gifts, order, gift));
                }
            }
        }
    }

    /**
     * A gift row as the order lists show it, its tracking link leading to the delivery.
     */
    private View giftRow(ViewGroup parent, final OrderDetailModel order, final Gift gift) {
        View row = LayoutInflater.from(this).inflate(R.layout.layout_order_gift_item, parent, false);
        Glide.with(this).load(gift.getImageUrl()).into((ImageView) row.findViewById(R.id.iv_gift));
        ((TextView) row.findViewById(R.id.tv_gift_name)).setText(gift.getGiftName());
        ((TextView) row.findViewById(R.id.tv_price)).setText(getString(R.string.txt_gift_count_value, gift.getGiftNum()));
        View delivery = row.findViewById(R.id.tv_check_delivery);
        // INVISIBLE rather than GONE keeps the link's space in the row when delivery cannot be
        // checked.
        delivery.setVisibility(order.canCheckDeliveryInfo() ? View.VISIBLE : View.INVISIBLE);
        delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderDetailActivity.this, DeliveryActivity.class);
                // The delivery code comes from the order, so every gift row of one order opens the
                // same code. Only the JD flag differs per gift.
                intent.putExtra("delivery_code", order.getDeliveryCode());
                intent.putExtra("is_jd_order", gift.isJdGift());
                startActivity(intent);
            }
        });
        return row;
    }

    /**
     * Sets text on a view of this activity's layout by id. The view found must be a TextView, or
     * the cast fails.
     */
    private void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
