/*
 * Lets the user mark stores as bound or unbound in a RecyclerView and collects the marked ones.
 * Each row's checkbox mirrors the StoreModel's bind flag. A tap anywhere on the row flips that
 * flag on the shared model object and redraws the list, and getBoundStores then filters the list
 * for stores whose flag is set.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.model.StoreModel;

import java.util.ArrayList;
import java.util.List;

public class RelateStoreAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<StoreModel> stores;

    public RelateStoreAdapter(Activity activity) {
        this.activity = activity;
        this.stores = new ArrayList<>();
    }

    /**
     * A null list is ignored; otherwise the stores are appended with no duplicate check and the
     * list redraws.
     */
    public void addStores(List<StoreModel> stores) {
        if (stores != null) {
            this.stores.addAll(stores);
            notifyDataSetChanged();
        }
    }

    /**
     * Builds a new list on each call that holds the same StoreModel objects in display order; an
     * empty result means no store is marked.
     */
    public ArrayList<StoreModel> getBoundStores() {
        ArrayList<StoreModel> stores = new ArrayList<>();
        for (StoreModel store : this.stores) {
            if (store.isBind()) {
                stores.add(store);
            }
        }
        return stores;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.layout_relate_store_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StoreModel store = stores.get(position);
        if (store != null) {
            ViewHolder vh = (ViewHolder)holder;
            vh.tvStoreName.setText(store.getStoreName());
            // The checkbox only reflects the model; the state changes through the row click below,
            // which updates the model and rebinds.
            vh.cbStore.setChecked(store.isBind());
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean bound = store.isBind();
                    // After the flag is flipped, notifyDataSetChanged makes onBindViewHolder
                    // redraw the checkbox from isBind; for example, true becomes false and the box
                    // is unchecked.
                    store.setBind(!bound);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.cb_store)
        CheckBox cbStore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
