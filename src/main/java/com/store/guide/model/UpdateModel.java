/*
 * Update info parsed by Gson from the "ID", "VersionCode", "VersionName", "Url", "Remark" and
 * "IsMust" keys. It is read through the download URL, the remark and a force-update flag.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

public class UpdateModel extends BaseModel {
    @SerializedName("ID")
    private int id;

    @SerializedName("VersionCode")
    private int versionCode;

    @SerializedName("VersionName")
    private String versionName;

    @SerializedName("Url")
    private String url;

    @SerializedName("Remark")
    private String remark;

    @SerializedName("IsMust")
    private int isMust;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Only an "IsMust" of 1 forces the update; 0, a missing key or any other number makes it
     * optional.
     */
    public boolean isForceUpdate() {
        return isMust == 1;
    }
}
