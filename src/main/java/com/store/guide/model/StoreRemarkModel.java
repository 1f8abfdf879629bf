/*
 * Holds a store record parsed by Gson: a store number from the "GWID" key and a nested StoreRemark
 * from "Remark". The remark carries contact details, a clerk id, a free-text remark, and a
 * province, city, area and village chain given both as names and numeric ids. Fields are filled by
 * reflection through the SerializedName keys and only getters are exposed, so the values stay as
 * parsed.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

public class StoreRemarkModel extends BaseModel {
    /**
     * Exposed as getStoreNumber even though the field is named shopNumber; callers reading the
     * "GWID" value use that getter.
     */
    @SerializedName("GWID")
    private String shopNumber;
    @SerializedName("Remark")
    private StoreRemark storeRemark;

    public String getStoreNumber() {
        return shopNumber;
    }

    public StoreRemark getStoreRemark() {
        return storeRemark;
    }

    /**
     * Non-static inner class, so code that builds one directly needs an enclosing StoreRemarkModel
     * instance; parsed ones come from the "Remark" object.
     */
    public class StoreRemark {
        /**
         * The int ids stay 0 when their key is missing from the JSON, so a 0 cannot be told apart
         * from a missing key.
         */
        @SerializedName("ShopID")
        private int storeId;
        @SerializedName("LinkerName")
        private String contact;
        @SerializedName("LinkerMobile")
        private String mobile;
        @SerializedName("ClerkID")
        private int clerkId;
        @SerializedName("ProvName")
        private String provinceName;
        @SerializedName("ProvID")
        private int provinceId;
        @SerializedName("CityName")
        private String cityName;
        @SerializedName("CityID")
        private int cityId;
        @SerializedName("AreaName")
        private String areaName;
        @SerializedName("AreaID")
        private int areaId;
        @SerializedName("VillageName")
        private String villageName;
        @SerializedName("VillageID")
        private int villageId;
        @SerializedName("Remark")
        private String remark;

        public String getContact() {
            return contact;
        }

        public String getMobile() {
            return mobile;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getClerkId() {
            return clerkId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getVillageName() {
            return villageName;
        }

        public int getVillageId() {
            return villageId;
        }

        public String getRemark() {
            return remark;
        }
    }
}
