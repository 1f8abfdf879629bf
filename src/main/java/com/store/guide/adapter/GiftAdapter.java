/*
 * Keeps its own copy of the gifts, set through setGifts, and binds each tile's image, name and
 * price. columnCount starts at 1 and sets two things: which price text a tile shows and the
 * gift_type passed to GiftDetailActivity. Images load through Glide from each gift's image URL.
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

import com.bumptech.glide.Glide;
import com.store.guide.R;
import com.store.guide.activity.GiftDetailActivity;
import com.store.guide.model.module.data.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift tiles of a mall grid; a tile opens the gift's detail. The host's column count tells the two
 * malls apart: 1 is the seller's points mall, priced in points; 2 is the customers' gift mall of
 * UserGiftActivity, priced in gold, whose gifts are collected with a QR code (gift type 2).
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {
    private final Activity activity;
    private final List<Gift> gifts = new ArrayList<>();
    /**
     * Stays 1, and so shows points prices, until the host calls setColumnCount.
     */
    private int columnCount = 1;

    public GiftAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setGifts(List<Gift> list) {
        gifts.clear();
        // The caller's list is copied, so its later changes show only after another setGifts.
        gifts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_gift_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Gift gift = gifts.get(position);
        // The application context ties the image load to the app's lifetime rather than to this
        // activity.
        Glide.with(activity.getApplicationContext()).load(gift.getImageUrl()).into(holder.ivGift);
        holder.tvName.setText(gift.getGiftName());
        // Only exactly 2 shows the gold price; any other count, such as 1 or 3, shows the points
        // price.
        holder.tvPrice.setText(columnCount == 2 ? activity.getString(R.string.txt_gift_price_value_gold, gift.getGold())
                : activity.getString(R.string.txt_gift_price_score, gift.getGiftScore()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GiftDetailActivity.class);
                // The gift id is sent as a String, not as a number.
                intent.putExtra("gift_id", String.valueOf(gift.getGiftId()));
                // The column count is the only gift type the detail screen receives.
                intent.putExtra("gift_type", columnCount);
                activity.startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivGift;
        final TextView tvName;
        final TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivGift = itemView.findViewById(R.id.iv_gift);
            tvName = itemView.findViewById(R.id.tv_gift_name);
            tvPrice = itemView.findViewById(R.id.tv_gift_price);
        }
    }
}
