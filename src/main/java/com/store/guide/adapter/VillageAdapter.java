/*
 * Village level of the location picker: a LocationAdapter whose rows are labelled with each
 * VillageModel's village name.
 */
package com.store.guide.adapter;

import android.app.Activity;

import com.store.guide.model.VillageModel;

/**
 * Rows of the village step of the location picker.
 */
public class VillageAdapter extends LocationAdapter<VillageModel> {

    public VillageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected String getName(VillageModel item) {
        return item.getVillageName();
    }
}
