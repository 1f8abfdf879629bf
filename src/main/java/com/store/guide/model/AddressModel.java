/*
 * Holds one delivery address as the JSON fields named in its annotations: id and name pairs for
 * province, city, area and village, plus the street, contact and flags. It also builds a one-line
 * display string from the names. The default flag keeps the int the server sends and can be read
 * raw or as a boolean.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

/**
 * A delivery address of the seller. Its keys are the params that the address actions send.
 */
public class AddressModel extends BaseModel {
    /**
     * The server's addrid, the address's own id.
     */
    @SerializedName("addrid")
    private int id;
    @SerializedName("username")
    private String userName;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("provinceid")
    private int provinceId;
    @SerializedName("provincename")
    private String province;
    @SerializedName("cityid")
    private int cityId;
    @SerializedName("cityname")
    private String city;
    @SerializedName("areaid")
    private int areaId;
    @SerializedName("areaname")
    private String area;
    @SerializedName("villageid")
    private int villageId;
    @SerializedName("villagename")
    private String village;
    @SerializedName("address")
    private String address;
    /**
     * 1 for the default address, 0 for the others.
     */
    @SerializedName("isdefault")
    private int isDefault;
    /**
     * Filled from the isjd key or through setJdAddress.
     */
    @SerializedName("isjd")
    private boolean isJdAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getVillageId() {
        return villageId;
    }

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The raw flag, in the same form the server uses.
     */
    public int getDefault() {
        return isDefault;
    }

    /**
     * Only the value 1 counts; 0 or any other number is not the default.
     */
    public boolean isDefault() {
        return isDefault == 1;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setJdAddress(boolean jdAddress) {
        isJdAddress = jdAddress;
    }

    /**
     * Region names and street address in one line, leaving out missing parts.
     */
    public String getCompleteAddress() {
        // Parts are joined in order from province to street, and a null or empty part is skipped
        // along with its space. For example, province "P", city "C", null area, empty village and
        // address "No. 5" give "P C No. 5". With all parts missing the result is "".
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{province, city, area, village, address}) {
            if (part != null && !part.isEmpty()) {
                // A space goes before a part only once something has been written, so the result
                // never starts or ends with a space.
                builder.append(builder.length() > 0 ? " " : "").append(part);
            }
        }
        return builder.toString();
    }
}
