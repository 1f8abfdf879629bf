/*
 * Holds one clerk's id, name, manager id and mobile as Gson reads them from the ID, RealName,
 * ManagerID and Mobile keys; it has no setters, and a missing numeric key leaves that id at 0.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

public class ClerkModel extends BaseModel {

    @SerializedName("ID")
    private int clerkId;
    @SerializedName("RealName")
    private String clerkName;
    @SerializedName("ManagerID")
    private int managerId;
    @SerializedName("Mobile")
    private String mobile;

    public int getClerkId() {
        return clerkId;
    }

    public String getClerkName() {
        return clerkName;
    }

    public int getManagerId() {
        return managerId;
    }

    public String getMobile() {
        return mobile;
    }

}
