/*
 * Supplies province names to a list widget from an append-only list, reusing row views through a
 * ViewHolder kept in each view's tag. Callers append provinces with addProvinces and read the live
 * list through getProvinces, and the position serves as the item id.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

    private Activity activity;
    private List<ProvinceModel> provinces;

    public ProvinceAdapter(Activity activity) {
        this.activity = activity;
        this.provinces = new ArrayList<>();
    }

    /**
     * Appends to what is already held, so adding the same data twice shows every province twice;
     * notifyDataSetChanged then redraws the list.
     */
    public void addProvinces(List<ProvinceModel> models) {
        provinces.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public List<ProvinceModel> getProvinces() {
        return provinces;
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ProvinceModel province = provinces.get(position);
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; its holder goes into the view's
        // tag so the else branch can reuse it without binding again.
        if (itemView == null) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.layout_province_item, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder)itemView.getTag();
        }
        holder.tvProvince.setText(province.getProvName());
        return itemView;
    }

    public static class ViewHolder {

        @BindView(R.id.tv_province)
        TextView tvProvince;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
