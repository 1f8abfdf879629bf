/*
 * Gson fills both fields from the AreaID and AreaName keys, and a key absent from the JSON leaves
 * its field null.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

/**
 * One entry of the area-level location list. The id is kept as the String the server sends.
 */
public class AreaModel extends BaseModel {
    /**
     * A String, so ids compare as text: "01" and "1" are different.
     */
    @SerializedName("AreaID")
    private String areaId;
    @SerializedName("AreaName")
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
