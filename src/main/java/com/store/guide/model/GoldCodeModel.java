/*
 * Gson-mapped points code with its product name, gold value, use flag and use time. Availability
 * and the status label both come from the single isUsed value.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.model.base.BaseModel;

public class GoldCodeModel extends BaseModel {
    @SerializedName("jfcode")
    private String code;
    @SerializedName("name")
    private String productName;
    @SerializedName("gold")
    private int gold;
    @SerializedName("isUsed")
    private int isUsed;
    @SerializedName("useTime")
    private String consumedTime;

    @Override
    public String getCode() {
        return code;
    }

    public String getProductName() {
        return productName;
    }

    public int getGold() {
        return gold;
    }

    /**
     * Only isUsed equal to 1 counts as consumed. 0, a missing key (0) or any other number leaves
     * the code available.
     */
    public boolean isAvailable() {
        return isUsed != 1;
    }

    public String getStatusString() {
        // Uses the same rule as isAvailable and needs App.getInstance() to resolve the string.
        return App.getInstance().getString(isUsed == 1 ? R.string.txt_status_consumed : R.string.txt_status_unconsumed);
    }

    public String getConsumedTime() {
        return consumedTime;
    }
}
