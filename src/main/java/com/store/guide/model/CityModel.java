/*
 * Gson fills both fields from the CityID and CityName keys, and a key absent from the JSON leaves
 * its field null.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

/**
 * One entry of the city-level location list. The id is kept as the String the server sends.
 */
public class CityModel extends BaseModel {
    /**
     * A String, so ids compare as text: "01" and "1" are different.
     */
    @SerializedName("CityID")
    private String cityId;
    @SerializedName("CityName")
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
