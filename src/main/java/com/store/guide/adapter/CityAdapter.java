/*
 * Tells LocationAdapter which text to show for a city row, taken from the model's city name.
 */
package com.store.guide.adapter;

import android.app.Activity;

import com.store.guide.model.CityModel;

/**
 * Rows of the city step of the location picker.
 */
public class CityAdapter extends LocationAdapter<CityModel> {

    public CityAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected String getName(CityModel item) {
        return item.getCityName();
    }
}
