/*
 * Shows the gifts of one order in a RecyclerView, one row per gift, from a gift list copied out of
 * the OrderModel when the adapter is built. Each row loads the gift image with Glide, shows the
 * gift name and the order-level gold value, and may show a link to delivery details. Tapping
 * anywhere on a row opens the order detail screen. The Activity, the order model and the orderType
 * flag are shared by every row and are used by the click handlers.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.store.guide.R;
import com.store.guide.activity.DeliveryActivity;
import com.store.guide.activity.OrderDetailActivity;
import com.store.guide.model.OrderModel;
import com.store.guide.model.module.data.Gift;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<Gift> giftList;
    private OrderModel orderModel;
    /**
     * Passed on unchanged as the order_type extra to OrderDetailActivity.
     */
    private boolean orderType;

    public OrderItemAdapter(Activity activity, OrderModel orderModel, boolean orderType) {
        this.activity = activity;
        this.orderModel = orderModel;
        this.orderType = orderType;
        // The gifts are copied once into this list, so gifts added to or removed from the model's
        // list later do not reach the adapter.
        this.giftList = new ArrayList<>();
        this.giftList.addAll(orderModel.getGiftInfoList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.layout_order_gift_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Gift gift = giftList.get(position);
        // A null entry leaves the recycled row showing whatever it last displayed.
        if (gift != null) {
            ViewHolder vh = (ViewHolder)holder;
            Glide.with(activity.getApplicationContext())
                    .load(gift.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(vh.ivGift);
            vh.tvGiftName.setText(gift.getGiftName());
            // Every row of the order shows the same getOrderGold value, not a value taken from the
            // gift.
            vh.tvPrice.setText(String.valueOf(orderModel.getOrderGold()));
            // When delivery info can be checked, the link opens DeliveryActivity with the order's
            // delivery code and this gift's isJdGift flag under the key is_jd_order.
            if (orderModel.canCheckDeliveryInfo()) {
                vh.tvDelivery.setVisibility(View.VISIBLE);
                vh.tvDelivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, DeliveryActivity.class);
                        intent.putExtra("delivery_code", orderModel.getDeliveryCode());
                        intent.putExtra("is_jd_order", gift.isJdGift());
                        activity.startActivity(intent);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the link's space in the row, so rows line up
                // whether or not it shows.
                vh.tvDelivery.setVisibility(View.INVISIBLE);
            }
            // The order id is sent as a String extra, so OrderDetailActivity has to read it back
            // as a String.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (orderModel != null) {
                        Intent intent = new Intent(activity, OrderDetailActivity.class);
                        intent.putExtra("order_id", String.valueOf(orderModel.getOrderId()));
                        intent.putExtra("order_type", orderType);
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_check_delivery)
        TextView tvDelivery;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
