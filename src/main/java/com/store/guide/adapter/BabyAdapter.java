/*
 * Keeps its own copy of a customer's babies, filled only through setData, and shows each one's
 * name, gender text and formatted birthday. Edit and delete taps go to the optional ActionListener
 * with the row's model. The adapter never changes its list after a tap, so the host has to call
 * setData again with the new list once an edit or delete has gone through.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.guide.R;
import com.store.guide.model.BabyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a customer's babies, each with edit and delete buttons.
 */
public class BabyAdapter extends RecyclerView.Adapter<BabyAdapter.ViewHolder> {

    /**
     * Both callbacks receive the same BabyModel object the row shows, not a copy.
     */
    public interface ActionListener {
        void onEdit(BabyModel model);

        void onDelete(BabyModel model);
    }

    private final Activity activity;
    private final List<BabyModel> babies = new ArrayList<>();
    private ActionListener listener;

    public BabyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setData(List<BabyModel> data) {
        // Cleared before adding so the rows always match the last call; the caller's list is not
        // kept, and its later changes show only after another setData.
        babies.clear();
        babies.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return babies.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_baby_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the listeners keep this row's baby; both listeners are set again on every bind,
        // so a recycled row reports the baby it now shows.
        final BabyModel baby = babies.get(position);
        holder.tvName.setText(baby.getBabyName());
        holder.tvGender.setText(baby.getBabyGenderString());
        holder.tvBirthday.setText(baby.getFormattedBabyBirthday());
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set the tap is ignored.
                if (listener != null) {
                    listener.onEdit(baby);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(baby);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvGender;
        final TextView tvBirthday;
        final TextView tvEdit;
        final TextView tvDelete;

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_baby_name);
            tvGender = itemView.findViewById(R.id.tv_baby_gender);
            tvBirthday = itemView.findViewById(R.id.tv_baby_birthday);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
