/*
 * Keeps its own copy of the filter choices, while the selected state lives on the FilterModel
 * objects themselves. Taps and select change those flags, and getSelected and getSelectedList read
 * them. Reselecting therefore survives a setData that passes the same objects again. Unless
 * setSingleSelect(true) is called, any number of choices may be selected at once.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.guide.R;
import com.store.guide.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Choices of the filter drawer: sorts (shown by sort name) or tags (shown by tag name). A tap
 * toggles a choice; in single-select mode it replaces the one chosen before.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private final Activity activity;
    private final List<FilterModel> items = new ArrayList<>();
    /**
     * False by default, so choices add to the selection until single-select is turned on.
     */
    private boolean singleSelect;

    public FilterAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setData(List<FilterModel> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void select(FilterModel model) {
        if (singleSelect) {
            // Single-select clears every choice first, so at most one ends up selected.
            for (FilterModel item : items) {
                item.setSelected(false);
            }
        }
        // The model is marked even if it is not in this list, and then it does not show.
        model.setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * The chosen item, or null.
     */
    public FilterModel getSelected() {
        // Returns the first selected choice in list order; in multi-select mode the others are
        // ignored.
        for (FilterModel item : items) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    /**
     * A new list of the chosen items, which the caller may change.
     */
    public List<FilterModel> getSelectedList() {
        // Keeps list order, and is empty when nothing is chosen.
        List<FilterModel> selected = new ArrayList<>();
        for (FilterModel item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FilterModel item = items.get(position);
        // A choice with an empty tag name counts as a sort and shows its sort name;
        // UserInquiryActivity uses the same test to tell sorts from tags.
        holder.tvName.setText(TextUtils.isEmpty(item.getTagName()) ? item.getSortName() : item.getTagName());
        // The view's selected state is what marks a chosen item on screen.
        holder.tvName.setSelected(item.isSelected());
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a chosen item clears it even in single-select mode, which can leave
                // nothing chosen; an unchosen item goes through select.
                if (item.isSelected()) {
                    item.setSelected(false);
                    notifyDataSetChanged();
                } else {
                    select(item);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_filter_name);
        }
    }
}
