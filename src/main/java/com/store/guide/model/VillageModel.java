/*
 * Village option whose initializers make an unfilled instance read as id 0 with an empty name.
 * Gson keeps these values when a key is missing, and the setters let code build an entry by hand.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

public class VillageModel extends BaseModel {
    @SerializedName("VillageID")
    private int villageId = 0;

    @SerializedName("AreaID")
    private int areaId;

    @SerializedName("VillageName")
    private String villageName = "";

    public int getVillageId() {
        return villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
