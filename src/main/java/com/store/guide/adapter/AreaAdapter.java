/*
 * Tells LocationAdapter which text to show for an area row, taken from the model's area name.
 */
package com.store.guide.adapter;

import android.app.Activity;

import com.store.guide.model.AreaModel;

/**
 * Rows of the area step of the location picker.
 */
public class AreaAdapter extends LocationAdapter<AreaModel> {

    public AreaAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected String getName(AreaModel item) {
        return item.getAreaName();
    }
}
