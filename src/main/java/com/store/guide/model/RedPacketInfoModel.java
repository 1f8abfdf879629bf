/*
 * Holds the red-packet totals returned on claim together with the linked Wx profile fields. It
 * reports whether an account is bound from the union id alone.
 */
package com.store.guide.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

/**
 * 红包领取返回的数据模型
 *
 */

public class RedPacketInfoModel extends BaseModel {
    /**
     * total_income and can_cash both arrive as floats and are returned exactly as parsed, with no
     * rounding here.
     */
    @SerializedName("total_income")
    private float redPacketTotal;

    @SerializedName("can_cash")
    private float redPacketAvailable;

    @SerializedName("WxImgUrl")
    private String wxHeadImageUrl;

    @SerializedName("WxNickName")
    private String wxNickname;

    @SerializedName("WxUnionID")
    private String wxUnionId;

    public float getRedPacketTotal() {
        return redPacketTotal;
    }

    public float getRedPacketAvailable() {
        return redPacketAvailable;
    }

    public String getWXHeadImageUrl() {
        return wxHeadImageUrl;
    }

    public String getWXNickname() {
        return wxNickname;
    }

    public void setWXNickname(String wxNickname){
        this.wxNickname = wxNickname;
    }

    public void setWXUnionId(String wxUnionId){
        this.wxUnionId = wxUnionId;
    }

    public String getWXUnionId() {
        return wxUnionId;
    }

    /**
     * Bound means a non-empty union id, so null and the empty string both read as unbound.
     * setWXUnionId can change the result after parsing.
     */
    public boolean isBindWX(){
        return !TextUtils.isEmpty(wxUnionId);
    }
}
