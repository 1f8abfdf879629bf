/*
 * Holds one reminder option with its id, its title and two 0/1 server flags. The flags are exposed
 * as booleans, and the checked flag can be toggled locally.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

/**
 * 提醒信息数据模型
 *
 */

public class RemindModel extends BaseModel {
    @SerializedName("ID")
    private int id;

    @SerializedName("Title")
    private String remindName;

    /*
     * 1已选中，0未选中
     */
    @SerializedName("IsChecked")
    private int isChecked;

    /*
     * 1可编辑，0不可编辑
     */
    @SerializedName("IsCanChange")
    private int isEnabled;

    public int getId() {
        return id;
    }

    public String getRemindName() {
        return remindName;
    }

    /**
     * Only the exact value 1 counts as editable; 0 or any other code is false.
     */
    public boolean isEnabled() {
        return isEnabled == 1;
    }

    public boolean isChecked() {
        return isChecked == 1;
    }

    /**
     * Writes back 1 or 0 so that isChecked reads the new state.
     */
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            this.isChecked = 1;
        } else {
            this.isChecked = 0;
        }
    }
}
