/*
 * Maps a manager's summary counters from JSON: sales volume, store and user totals, and the
 * amounts added yesterday. The float sales figures are read through AppUtils.formatNumber so they
 * match what is shown on screen.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.util.AppUtils;
import com.store.guide.model.base.BaseModel;

@SuppressWarnings("unused")
public class ManagerModel extends BaseModel {
    /**
     * The int volume fields are filled from JSON but have no getters; the float variants below are
     * the ones read.
     */
    @SerializedName("ting_num")
    private int saleVolume;
    @SerializedName("ting_num_float")
    private float saleVolumeFloat;
    @SerializedName("shop_num")
    private int storeCount;
    @SerializedName("user_num")
    private int totalUser;
    @SerializedName("yesterday_shopnum")
    private int storeAddedCount;
    @SerializedName("yesterday_ting_num")
    private int yesterdaySaleVolume;
    @SerializedName("yesterday_ting_num_float")
    private float yesterdaySaleVolumeFloat;
    @SerializedName("yesterday_user_num")
    private int userAddedCount;

    public int getStoreCount() {
        return storeCount;
    }

    /**
     * Passes the value through AppUtils.formatNumber text and back, so the number matches the
     * displayed precision. Float.parseFloat throws if that text is not a plain number.
     */
    public float getSaleVolumeFloat() {
        return Float.parseFloat(AppUtils.formatNumber(saleVolumeFloat));
    }

    public int getTotalUser() {
        return totalUser;
    }

    public int getStoreAddedCount() {
        return storeAddedCount;
    }

    /**
     * Returns the formatted text itself, whereas getSaleVolumeFloat parses its text back into a
     * float.
     */
    public String getYesterdaySaleVolumeFormatString() {
        return AppUtils.formatNumber(yesterdaySaleVolumeFloat);
    }

    public int getUserAddedCount() {
        return userAddedCount;
    }
}
