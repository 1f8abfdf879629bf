/*
 * Holds one seller as Gson maps it: identity, shop, scores, rank, user counts and sales. Several
 * fields accept an alternate JSON key, so the same class reads more than one response layout. The
 * shop's province, city, area and village each arrive as an id and a name. They are rebuilt on
 * demand into region models, returned only when both halves are present. A selection flag that no
 * mapped key fills holds list state.
 */
package com.store.guide.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.store.guide.util.AppUtils;
import com.store.guide.model.base.BaseModel;

/**
 * 卖家信息
 *
 */

public class SellerModel extends BaseModel {
    //shopuserid
    @SerializedName("shopuserid")
    private int sellerId;
    //userName
    @SerializedName(alternate = "gwname", value = "userName")
    private String sellerName;
    //headImg
    @SerializedName("headImg")
    private String portraitUrl;
    //totaljf
    @SerializedName("totaljf")
    private int totalScore;
    //areaRank
    @SerializedName("areaRank")
    private int areaRank;
    //availableJf
    @SerializedName("availableJf")
    private int availableScore;
    //thismonthJf
    @SerializedName(alternate = "jf", value = "thismonthJf")
    private int monthlyScore;
    //shopName
    @SerializedName(alternate = "shopname", value = "shopName")
    private String shopName;
    //shopid
    @SerializedName("shopid")
    private int shopId;
    //GWID
    @SerializedName("GWID")
    private String employeeId;
    //shop_provId
    @SerializedName("shop_provId")
    private int shopProvinceId;
    //shop_provName
    @SerializedName("shop_provName")
    private String shopProvince;
    //shop_cityId
    @SerializedName("shop_cityId")
    private int shopCityId;
    //shop_cityName
    @SerializedName("shop_cityName")
    private String shopCity;
    //shop_areaId
    @SerializedName("shop_areaId")
    private int shopAreaId;
    //shop_areaName
    @SerializedName("shop_areaName")
    private String shopArea;
    //shop_villageId
    @SerializedName("shop_villageId")
    private int shopVillageId;
    //shop_villageName
    @SerializedName("shop_villageName")
    private String shopVillage;
    //shop_addressDetial
    @SerializedName("shop_addressDetial")
    private String shopAddress;
    //serviceNum
    @SerializedName("serviceNum")
    private int userCount;
    //mobile
    @SerializedName("mobile")
    private String mobile;
    //ting_float
    @SerializedName("ting_float")
    private float salesVolume;
    //newuser
    @SerializedName("newuser")
    private int newUserCount;

    /**
     * totaluser is a separate count from serviceNum, which getUserCount returns, and from newuser.
     */
    @SerializedName("totaluser")
    private int totalUserCount;

    /**
     * Has no SerializedName; it starts false and changes only through setSelected.
     */
    private boolean isSelected;

    public int getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getAreaRank() {
        return areaRank;
    }

    public int getAvailableScore() {
        return availableScore;
    }

    public int getMonthlyScore() {
        return monthlyScore;
    }

    public int getUserCount() {
        return userCount;
    }

    public String getMobile() {
        return mobile;
    }

    public int getShopId() {
        return shopId;
    }

    /**
     * Returns employeeId, read from the GWID key, which is the same value getEmployeeId returns.
     */
    public String getShopNumber() {
        return employeeId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    /**
     * Returns null unless the id is positive and the name is non-empty, so a zero id from a
     * missing key or an empty name both give null. The int id is handed over as text through
     * String.valueOf.
     */
    public ProvinceModel getShopProvince() {
        ProvinceModel model = null;
        if (shopProvinceId > 0 && !TextUtils.isEmpty(shopProvince)) {
            model = new ProvinceModel();
            model.setProvId(String.valueOf(shopProvinceId));
            model.setProvName(shopProvince);
        }
        return model;
    }

    /**
     * Uses the same rule as the province, a positive id and a non-empty name or else null, and
     * passes the id on as text.
     */
    public CityModel getShopCity() {
        CityModel model = null;
        if (shopCityId > 0 && !TextUtils.isEmpty(shopCity)) {
            model = new CityModel();
            model.setCityId(String.valueOf(shopCityId));
            model.setCityName(shopCity);
        }
        return model;
    }

    /**
     * Follows the province rule as well: an id of 0 or less, or a missing name, returns null.
     */
    public AreaModel getShopArea() {
        AreaModel model = null;
        if (shopAreaId > 0 && !TextUtils.isEmpty(shopArea)) {
            model = new AreaModel();
            model.setAreaId(String.valueOf(shopAreaId));
            model.setAreaName(shopArea);
        }
        return model;
    }

    /**
     * Keeps the same null rule, but setVillageId takes the int id directly instead of its text
     * form.
     */
    public VillageModel getShopVillage() {
        VillageModel model = null;
        if (shopVillageId > 0 && !TextUtils.isEmpty(shopVillage)) {
            model = new VillageModel();
            model.setVillageId(shopVillageId);
            model.setVillageName(shopVillage);
        }
        return model;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    /**
     * Passes the float sales value through AppUtils.formatNumber and returns that text; the raw
     * float has no getter.
     */
    public String getSalesVolumeFormatString() {
        return AppUtils.formatNumber(salesVolume);
    }

    public int getNewUserCount() {
        return newUserCount;
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
