/*
 * Feeds a three-column grid of gifts from a plain list. setGifts replaces the list and pads it
 * with empty Gift objects until its length is a multiple of COLUMN_COUNT, so every row is full.
 * getView inflates or reuses a cell, loads the gift image with Glide and fills the name and a gold
 * price.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.store.guide.R;
import com.store.guide.model.module.data.Gift;

import java.util.ArrayList;
import java.util.List;

public class ModuleType17Adapter extends BaseAdapter {

    /**
     * The padding in padGifts rounds the list up to a multiple of this.
     */
    private static final int COLUMN_COUNT = 3;

    private Activity activity;
    private List<Gift> gifts;

    public ModuleType17Adapter(Activity activity) {
        this.activity = activity;
        gifts = new ArrayList<>();
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);
        padGifts();
        notifyDataSetChanged();
    }

    // Fills the last row with empty gifts so the list is a multiple of the column count
    private void padGifts() {
        if (gifts != null) {
            int mod = gifts.size() % COLUMN_COUNT;
            // Rows round up: 7 gifts give mod 1, 3 rows, a final length of 9 and 2 empty gifts; 6
            // gifts give mod 0, 2 rows and no padding; an empty list stays empty.
            int rows = mod > 0 ? gifts.size() / COLUMN_COUNT + 1 : gifts.size() / COLUMN_COUNT;
            int finalLength = COLUMN_COUNT * rows;
            int paddingSize = finalLength - gifts.size();
            if (paddingSize > 0) {
                for (int i = 0; i < paddingSize; i++) {
                    gifts.add(new Gift());
                }
            }
        }
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Padding gifts reach here too, so every getter below must cope with a freshly constructed
        // Gift.
        Gift gift = gifts.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_module_17_gift_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The application context ties the load to the application rather than this activity's
        // lifecycle; loading into the ImageView replaces any earlier load for a reused cell.
        Glide.with(activity.getApplicationContext())
                .load(gift.getImageUrl())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.ivGift);
        holder.tvGiftName.setText(gift.getGiftName());
        // Gold text is shown only above zero, so a padding gift's cell shows none.
        if (gift.getGold() > 0) {
            // Fills the txt_gift_price_value_gold string with the gold amount as its format
            // argument.
            holder.tvGold.setText(activity.getResources().getString(R.string.txt_gift_price_value_gold, gift.getGold()));
        } else {
            holder.tvGold.setText(null);
        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gold)
        TextView tvGold;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
