/*
 * Keeps its own copy of the clerks, set only through setData, and shows each clerk's name and
 * mobile. A row tap starts EditClerkActivity for a result from the host activity, with the clerk
 * under "clerk_model" and request code 15. The editor's answer therefore comes back to the host's
 * onActivityResult under that code, and any change to the list reaches this adapter only through
 * another setData.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.guide.R;
import com.store.guide.activity.EditClerkActivity;
import com.store.guide.model.ClerkModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the manager's clerks; a row opens the clerk for editing (request 15).
 */
public class ClerkAdapter extends RecyclerView.Adapter<ClerkAdapter.ViewHolder> {
    /**
     * The host: used to inflate rows and to start the editor, so the editor's result returns to
     * it.
     */
    private final Activity activity;
    private final List<ClerkModel> clerks = new ArrayList<>();

    public ClerkAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ClerkModel> data) {
        clerks.clear();
        // The caller's list is copied, so its later changes show only after another setData.
        clerks.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return clerks.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_clerk_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener keeps this row's clerk; the listener is set again on every
        // bind, so a recycled row opens the clerk it now shows.
        final ClerkModel clerk = clerks.get(position);
        holder.tvName.setText(clerk.getClerkName());
        holder.tvMobile.setText(clerk.getMobile());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, EditClerkActivity.class);
                intent.putExtra("clerk_model", clerk);
                // Started from the activity, not a plain context, since only an activity can
                // receive the result.
                activity.startActivityForResult(intent, 15);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvMobile;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_clerk_name);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
        }
    }
}
