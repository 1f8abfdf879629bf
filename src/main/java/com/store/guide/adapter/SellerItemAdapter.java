/*
 * Radio-style list of SellerModel rows, where each row shows the seller and shop names and a radio
 * button that mirrors the seller's selected flag. The selection lives only in those flags. A tap
 * rewrites the flag of every seller and redraws the list, and getSelectedSeller reads the flags
 * back by scanning.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.store.guide.R;
import com.store.guide.model.SellerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The sellers a member manager can work as; one can be picked, which the sellers' own selected
 * flag holds.
 */
public class SellerItemAdapter extends RecyclerView.Adapter<SellerItemAdapter.ViewHolder> {
    private final Activity activity;
    private final List<SellerModel> sellers = new ArrayList<>();

    public SellerItemAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null list shows no sellers.
     */
    public void setData(List<SellerModel> data) {
        sellers.clear();
        // The list is copied but holds the same SellerModel objects, so selection changes here
        // also show in the caller's models.
        if (data != null) {
            sellers.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The picked seller, or null.
     */
    public SellerModel getSelectedSeller() {
        // If more than one seller arrives already flagged, the first one in list order wins.
        for (SellerModel seller : sellers) {
            if (seller.isSelected()) {
                return seller;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return sellers.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_seller_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SellerModel seller = sellers.get(position);
        holder.tvName.setText(seller.getSellerName());
        holder.tvShop.setText(seller.getShopName());
        holder.rbSelect.setChecked(seller.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares by reference, so only the tapped seller ends up selected and all others
                // are cleared. Tapping row 2 of 3 leaves the flags false, true, false.
                for (SellerModel other : sellers) {
                    other.setSelected(other == seller);
                }
                // Every row is redrawn because the seller that lost the selection can be on any
                // row.
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvShop;
        final RadioButton rbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_seller_name);
            tvShop = itemView.findViewById(R.id.tv_shop_name);
            rbSelect = itemView.findViewById(R.id.rb_select);
        }
    }
}
