/*
 * Groups the seller list for one month under its yearmonth key and reformats that key for display.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 卖家详情数据模型
 *
 */

public class SellerDetailModel extends BaseModel {
    @SerializedName("yearmonth")
    private String date;//时间
    @SerializedName("list")
    private List<SellerModel> sellerModelList;

    /**
     * Parses six-digit yyyyMM text and prints it again as yyyy.MM, adding the dot. On a
     * ParseException the trace is printed and null is returned.
     */
    public String getDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        try {
            Date month = format.parse(date);
            return new SimpleDateFormat("yyyy.MM", Locale.CHINA).format(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<SellerModel> getSellerModelList() {
        return sellerModelList;
    }
}
