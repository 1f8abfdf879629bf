/*
 * Displays salespeople as striped rows, one per SellerModel, each showing the name, formatted
 * sales volume, monthly score, and new and total user counts. addSellers appends and clear
 * empties, and both refresh the whole list. Tapping a row opens SellerBehaviorActivity with that
 * seller passed under the "seller_model" extra. SellerDetailAdapter reuses this class for its
 * per-month nested lists.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.activity.SellerBehaviorActivity;
import com.store.guide.model.SellerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 导购员adapter
 */

public class SellerAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<SellerModel> sellers;

    public SellerAdapter(Activity activity) {
        this.activity = activity;
        sellers = new ArrayList<>();
    }

    /**
     * Appends after the rows already shown; a null list makes addAll throw.
     */
    public void addSellers(List<SellerModel> sellers) {
        this.sellers.addAll(sellers);
        notifyDataSetChanged();
    }

    public void clear() {
        sellers.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_store_seller_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SellerModel seller = sellers.get(position);
        if (seller != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(seller.getSellerName());
            viewHolder.tvSaleVolume.setText(seller.getSalesVolumeFormatString());
            // The numbers are wrapped in String.valueOf because setText with a bare int would be
            // read as a string resource id.
            viewHolder.tvScore.setText(String.valueOf(seller.getMonthlyScore()));
            viewHolder.tvNewUser.setText(String.valueOf(seller.getNewUserCount()));
            viewHolder.tvUserCount.setText(String.valueOf(seller.getTotalUserCount()));
            // Even positions (0, 2, 4) get the light gray color resource and odd ones get white.
            // Both branches set a value, so a recycled row never keeps the other stripe.
            if (position % 2 == 0) {
                viewHolder.itemView.setBackgroundResource(R.color.x_light_gray);
            } else {
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
            }
            // The listener is replaced on every bind and captures this row's seller, so a recycled
            // row opens the seller it now shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, SellerBehaviorActivity.class);
                    intent.putExtra("seller_model", seller);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return sellers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_sales_volume)
        TextView tvSaleVolume;

        @BindView(R.id.tv_score)
        TextView tvScore;

        @BindView(R.id.tv_new_user)
        TextView tvNewUser;

        @BindView(R.id.tv_user_count)
        TextView tvUserCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
