/*
 * Groups a list of gifts, read from the JSON "details" array, under one id; type-8 modules hold a
 * list of these.
 */
package com.store.guide.model.module.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendSale {
    @SerializedName("id")
    private int id;

    @SerializedName("details")
    private List<Gift> giftList;

    public int getId() {
        return id;
    }

    public List<Gift> getGiftList() {
        return giftList;
    }
}
