/*
 * Holds the seller's tags for the tag management screen and turns taps on the row buttons into
 * OnTagActionListener calls. setData replaces the whole list; otherwise the list changes one tag
 * at a time and each change notifies only the affected row. updateTag and removeTag find the row
 * by tag id, so they also work with a fresh TagModel and not only with the same object.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.guide.R;
import com.store.guide.model.TagModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the seller's customer tags, each with rename and delete buttons. Tags are matched by id.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {

    /**
     * Both callbacks get the TagModel of the row whose button was tapped.
     */
    public interface OnTagActionListener {
        void onEdit(TagModel tag);

        void onDelete(TagModel tag);
    }

    private final Activity activity;
    private final List<TagModel> tags = new ArrayList<>();
    /**
     * Optional; while it is null, taps on the row buttons do nothing.
     */
    private OnTagActionListener listener;

    public TagAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnTagActionListener(OnTagActionListener listener) {
        this.listener = listener;
    }

    public void setData(List<TagModel> data) {
        tags.clear();
        // data must not be null, as addAll would throw.
        tags.addAll(data);
        notifyDataSetChanged();
    }

    public void addTag(TagModel tag) {
        tags.add(tag);
        // New tags go at the end, so only the last position is announced.
        notifyItemInserted(tags.size() - 1);
    }

    public void updateTag(TagModel tag) {
        int index = indexOf(tag);
        // A tag that is not in the list is ignored rather than added.
        if (index >= 0) {
            tags.set(index, tag);
            notifyItemChanged(index);
        }
    }

    public void removeTag(TagModel tag) {
        int index = indexOf(tag);
        if (index >= 0) {
            tags.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Linear scan that returns the first row with the same tag id, or -1 when none matches.
     */
    private int indexOf(TagModel tag) {
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getTagId() == tag.getTagId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_manage_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click handlers capture the tag itself, not its position. After removeTag shifts the
        // rows below, a tap still reports the tag that row shows.
        final TagModel tag = tags.get(position);
        holder.tvName.setText(tag.getTagName());
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(tag);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(tag);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvEdit;
        final TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_tag_name);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
