/*
 * Gson-mapped stock flag for one gift. hasStock() is true only when the server's "statu" value is
 * above 0.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

@SuppressWarnings("unused")
public class GiftStockModel extends BaseModel {
    @SerializedName("giftId")
    private int giftId;
    @SerializedName("statu")
    private int hasStock;

    public int getGiftId() {
        return giftId;
    }

    public boolean hasStock() {
        return hasStock > 0;
    }
}
