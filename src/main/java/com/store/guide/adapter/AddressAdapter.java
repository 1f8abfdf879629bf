/*
 * Keeps its own copy of the seller's addresses and changes it in place once the host reports a
 * server change, while row taps only report to the ActionListener. setData replaces the whole
 * list. addItem, replaceItem and removeItem apply single changes, found by id through indexOf.
 * updateDefault rewrites every row's default flag, so at most one address is marked default after
 * any of them runs. With no listener set, taps do nothing.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.store.guide.R;
import com.store.guide.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the seller's addresses. A row picks its address; its buttons make it the default, edit
 * it or delete it. Addresses are matched by id.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    /**
     * The adapter changes no data on a tap; the host must call the update methods below once the
     * server has answered.
     */
    public interface ActionListener {
        void onSetDefault(AddressModel model);

        void onEdit(AddressModel model);

        void onDelete(AddressModel model);

        void onSelect(AddressModel model);
    }

    private final Activity activity;
    /**
     * setData copies the entries into this list, but the AddressModel objects are shared, and
     * updateDefault changes their flags.
     */
    private final List<AddressModel> data = new ArrayList<>();
    private ActionListener listener;

    public AddressAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setData(List<AddressModel> addresses) {
        data.clear();
        data.addAll(addresses);
        notifyDataSetChanged();
    }

    /**
     * The live list, not a copy; changes made through it skip the notify calls.
     */
    public List<AddressModel> getData() {
        return data;
    }

    /**
     * Makes this address the only default one.
     */
    public void updateDefault(AddressModel model) {
        for (AddressModel address : data) {
            // Example: ids 4, 7 and 9 with model 7 leave the flags 0, 1 and 0.
            address.setIsDefault(address.getId() == model.getId() ? 1 : 0);
        }
        notifyDataSetChanged();
    }

    public void replaceItem(AddressModel model) {
        // An id not in the list leaves the data unchanged.
        int index = indexOf(model);
        if (index >= 0) {
            data.set(index, model);
            // A default edited address clears the others' flags; a non-default one leaves the
            // others as they are.
            if (model.isDefault()) {
                updateDefault(model);
            }
            notifyDataSetChanged();
        }
    }

    public void addItem(AddressModel model) {
        data.add(model);
        // A new default address takes the flag from whichever address held it before.
        if (model.isDefault()) {
            updateDefault(model);
        }
        notifyDataSetChanged();
    }

    public void removeItem(AddressModel model) {
        int index = indexOf(model);
        if (index >= 0) {
            data.remove(index);
            // Only the removed row is notified; later rows shift up, and their listeners keep
            // their own models, not positions, so they still act on the right address.
            notifyItemRemoved(index);
        }
    }

    /**
     * Linear search by id; returns the first match, or -1 when the id is absent.
     */
    private int indexOf(AddressModel model) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == model.getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AddressModel model = data.get(position);
        holder.tvName.setText(model.getUserName());
        holder.tvMobile.setText(model.getMobile());
        holder.tvAddress.setText(model.getCompleteAddress());
        holder.cbDefault.setChecked(model.isDefault());
        // Listeners are set again on every bind so a recycled row acts on the address it now
        // shows.
        holder.cbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box shows the stored state until the server has made the change.
                holder.cbDefault.setChecked(model.isDefault());
                // A tap on the box of the current default only restores its check and does not
                // call the host.
                if (!model.isDefault() && listener != null) {
                    listener.onSetDefault(model);
                }
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(model);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(model);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(model);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvMobile;
        final TextView tvAddress;
        final CheckBox cbDefault;
        final TextView tvEdit;
        final TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
            tvAddress = itemView.findViewById(R.id.tv_address);
            cbDefault = itemView.findViewById(R.id.cb_default);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
