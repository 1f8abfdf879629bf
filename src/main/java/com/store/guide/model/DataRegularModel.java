/*
 * Holds one dated report row with a user count and a sales volume, as Gson reads them from JSON.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.util.AppUtils;
import com.store.guide.model.base.BaseModel;

public class DataRegularModel extends BaseModel {

    @SerializedName("user_num")
    private int userCount;
    @SerializedName("ting_num")
    private int salesVolume;
    @SerializedName("ting_num_float")
    private float salesVolumeFloat;
    @SerializedName("ReportDate")
    private String date;

    public String getDate() {
        return date;
    }

    /**
     * Formats the float field from ting_num_float, not the integer salesVolume, through
     * AppUtils.formatNumber.
     */
    public String getSalesVolumeFormatString() {
        return AppUtils.formatNumber(salesVolumeFloat);
    }

    public int getUserCount() {
        return userCount;
    }
}
