/*
 * Lists red-packet income and expense entries in a RecyclerView. setItems replaces the list and
 * addItems appends to it, and both redraw every row. onBindViewHolder shows the date, the info
 * text and the absolute value, colouring both texts by the value's sign. Only rows with a negative
 * value react to taps, and they pass their item to the listener set through
 * setOnRedPacketClickListener.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.util.AppUtils;
import com.store.guide.model.RedPacketItemModel;

import java.util.ArrayList;
import java.util.List;

public class RedPacketAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<RedPacketItemModel> items;
    /**
     * May stay null; taps on negative rows are then ignored.
     */
    private OnRedPacketClickListener listener;

    public interface OnRedPacketClickListener {
        void onRedPacketClick(RedPacketItemModel model);
    }

    public RedPacketAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole content, unlike addItems, which keeps the old entries and appends.
     */
    public void setItems(List<RedPacketItemModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<RedPacketItemModel> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.layout_red_pocket_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RedPacketItemModel item = items.get(position);
        if (item != null) {
            ViewHolder vh = (ViewHolder)holder;
            vh.tvDate.setText(item.getDate());
            vh.tvRedPocketInfo.setText(item.getRedPacketInfo());
            // The sign is dropped by Math.abs and shown only through colour: a value of -50 is
            // formatted from the text "50", and its row turns red and clickable.
            String redPacketValueStr = activity.getString(R.string.txt_income_and_expenses_item_placeholder, String.valueOf(Math.abs(item.getRedPacketValue())));
            // Passes the range from index 0 to the first space of the formatted string, plus 7 dp
            // converted to pixels, to AppUtils.highlightRange.
            vh.tvRedPocketValue.setText(AppUtils.highlightRange(redPacketValueStr, 0,
                    redPacketValueStr.indexOf(" "), -1, AppUtils.dpToPx(activity, 7.0F)));
            // Negative values use google_red for the value and app_blue for the info; zero or
            // positive values use light_orange and darker_gray.
            vh.tvRedPocketValue.setTextColor(activity.getResources().getColor(item.getRedPacketValue() < 0 ? R.color.google_red : R.color.light_orange));
            vh.tvRedPocketInfo.setTextColor(activity.getResources().getColor(item.getRedPacketValue() < 0 ? R.color.app_blue : R.color.darker_gray));
            // Only spending entries, those below zero, get a click handler that reports the item.
            if (item.getRedPacketValue() < 0) {
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRedPacketClick(item);
                        }
                    }
                });
            } else {
                // recycled views must not keep a listener from an earlier item
                vh.itemView.setOnClickListener(null);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_red_pocket_info)
        TextView tvRedPocketInfo;
        @BindView(R.id.tv_red_pocket_value)
        TextView tvRedPocketValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
