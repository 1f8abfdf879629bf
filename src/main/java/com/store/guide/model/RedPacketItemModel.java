/*
 * Holds one red-packet record as parsed: its creation time text, remark, the JFChange amount and
 * the linked cash order code. Every field is read-only.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

/**
 * 单个红包信息模型
 *
 */

public class RedPacketItemModel extends BaseModel {
    @SerializedName("CreateTime")
    private String date;

    @SerializedName("Remark")
    private String redPacketInfo;

    /**
     * JFChange is parsed as a float, so fractional amounts are kept.
     */
    @SerializedName("JFChange")
    private float redPacketValue;

    @SerializedName("CashOrderCode")
    private String cashOrderCode;

    public String getDate() {
        return date;
    }

    public String getRedPacketInfo() {
        return redPacketInfo;
    }

    public float getRedPacketValue() {
        return redPacketValue;
    }

    public String getCashOrderCode() {
        return cashOrderCode;
    }
}
