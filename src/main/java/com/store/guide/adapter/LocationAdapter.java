/*
 * Base list adapter for each level of the location picker. A subclass only says how to get an
 * item's name. This class keeps the items, inflates layout_province_item rows and fills the name
 * text through ProvinceAdapter's ViewHolder.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.store.guide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of one level of the location picker, shown in the province rows' layout. setData
 * replaces the list.
 */
public abstract class LocationAdapter<T> extends BaseAdapter {

    private final Activity activity;
    private final List<T> data = new ArrayList<>();

    LocationAdapter(Activity activity) {
        this.activity = activity;
    }

    protected abstract String getName(T item);

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter. items
     * must not be null, as addAll would throw.
     */
    public void setData(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ProvinceAdapter.ViewHolder holder;
        // A recycled row carries its holder in its tag, so only new rows are inflated and have
        // their views looked up.
        if (itemView == null) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.layout_province_item, parent, false);
            holder = new ProvinceAdapter.ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ProvinceAdapter.ViewHolder) itemView.getTag();
        }
        holder.tvProvince.setText(getName(data.get(position)));
        return itemView;
    }
}
