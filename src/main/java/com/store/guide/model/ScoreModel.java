/*
 * Holds one score record as parsed: the jfChange amount, its remark and its creation time text,
 * all read-only.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

/**
 * 积分
 *
 */

public class ScoreModel extends BaseModel {
    //jfChange
    @SerializedName("jfChange")
    private int scoreValue;
    //remark
    @SerializedName("remark")
    private String scoreRemark;
    //createTime
    @SerializedName("createTime")
    private String time;

    public String getTime() {
        return time;
    }

    /**
     * The score is an int here, while the red-packet JFChange amount is a float.
     */
    public int getScoreValue() {
        return scoreValue;
    }

    public String getScoreRemark() {
        return scoreRemark;
    }
}
