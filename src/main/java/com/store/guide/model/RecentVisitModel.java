/*
 * Holds one recent visit, with its time text, gifts and return-visit content, and normalises the
 * time to a dotted date for display.
 */
package com.store.guide.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;
import com.store.guide.model.module.data.Gift;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 最近拜访信息
 *
 */

public class RecentVisitModel extends BaseModel {
    /**
     * Gson reads either createTime or CreateTime into this field and writes createTime.
     */
    @SerializedName(alternate = "CreateTime", value = "createTime")
    private String date;//时间
    @SerializedName("lists")
    private List<Gift> giftList;
    @SerializedName("ReturnVisitContent")
    private String returnVisitContent;

    public void setDate(Date date) {
        this.date = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date);
    }

    public String getDate() {
        // Cuts any time part at the T and stores the cut value back into the field, then swaps
        // dashes for dots. So yyyy-MM-ddTHH:mm:ss becomes yyyy.MM.dd. A null or empty date is
        // returned unchanged.
        if (!TextUtils.isEmpty(date) && date.contains("T")) {
            date = date.substring(0, date.indexOf("T"));
        }
        return !TextUtils.isEmpty(date) && date.contains("-") ? date.replaceAll("-", ".") : date;
    }

    public List<Gift> getGiftList() {
        return giftList;
    }

    public void setReturnVisitContent(String returnVisitContent) {
        this.returnVisitContent = returnVisitContent;
    }

    public String getReturnVisitContent() {
        return returnVisitContent;
    }
}
