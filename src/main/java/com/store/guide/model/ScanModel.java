/*
 * Holds the result of one code scan: business, task, ERP code, product, the gold and score
 * awarded, and the user. Two more fields, the purchase time and the user's mobile, have no
 * SerializedName and are set by callers after parsing.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 扫码信息
 *
 */

public class ScanModel extends BaseModel {
    private String boughtTime;
    @SerializedName("businessCode")
    private String businessCode;
    @SerializedName("BusinessName")
    private String businessName;
    @SerializedName("taskid")
    private String taskId;
    @SerializedName("ErpCode")
    private String erpCode;
    @SerializedName("taskNum")
    private int codeCount;
    /**
     * UserID is read as a long here, unlike the int user ids in the other models.
     */
    @SerializedName("UserID")
    private long userId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("GoldCount")
    private int goldCount;
    @SerializedName("kxyl_jf")
    private int scoreAdd;
    private String userMobile;

    public long getUserId() {
        return userId;
    }

    public int getCodeCount() {
        return codeCount;
    }

    /**
     * String concatenation always yields a non-null String, so a null taskId comes back as the
     * text null.
     */
    public String getTaskId() {
        return "" + taskId;
    }

    public void setTaskId(String taskId){
        this.taskId = taskId;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public int getScoreAdd() {
        return scoreAdd;
    }

    public String getProductName() {
        return productName;
    }

    public String getErpCode() {
        return erpCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setBoughtTime(String boughtTime){
        this.boughtTime = boughtTime;
    }

    /**
     * Stamps the current device time at minute precision, yyyy-MM-dd HH:mm. The overload above
     * instead stores a caller's text as it is.
     */
    public void setBoughtTime(){
        this.boughtTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    public String getBoughtTime() {
        return boughtTime;
    }
}
