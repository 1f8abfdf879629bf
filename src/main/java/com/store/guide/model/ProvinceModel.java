/*
 * Gson fills both fields from the ProvID and ProvName keys, and a key absent from the JSON leaves
 * its field null.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

/**
 * One entry of the prov-level location list. The id is kept as the String the server sends.
 */
public class ProvinceModel extends BaseModel {
    /**
     * A String, so ids compare as text: "01" and "1" are different.
     */
    @SerializedName("ProvID")
    private String provId;
    @SerializedName("ProvName")
    private String provName;

    public String getProvId() {
        return provId;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }
}
