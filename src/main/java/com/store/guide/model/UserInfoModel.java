/*
 * User profile parsed by Gson from SerializedName keys: identity, contact, region, gold counters,
 * a baby list, purchase and exchange names, tags, and binding and avatar data. Apart from
 * setMobile, the class only reads what was parsed. Two getters convert raw values: isBindWeChat
 * turns an int into a flag, and getTags returns a fresh list with a placeholder tag appended.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class UserInfoModel extends BaseModel {
    @SerializedName("UserID")
    private int userId;
    @SerializedName("RealName")
    private String realName;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Mobile")
    private String mobile;
    /**
     * The key is spelled "MobieIsReal" and must match the JSON exactly, or the field stays 0;
     * getMobileIsReal returns the raw int.
     */
    @SerializedName("MobieIsReal")
    private int mobileIsReal;
    @SerializedName("NickName")
    private String nickName;
    @SerializedName("Province")
    private String province;
    @SerializedName("City")
    private String city;
    @SerializedName("Area")
    private String area;
    @SerializedName("Sex")
    private int sex;
    @SerializedName("Birthday")
    private String birthday;
    @SerializedName("ProvCity")
    private String provCity;
    @SerializedName("HistoryGold")
    private int historyGold;
    @SerializedName("ExpireGold")
    private int expireGold;
    @SerializedName("FrozeGold")
    private int frozeGold;
    @SerializedName("MonthGold")
    private int monthGold;
    @SerializedName("ValidGold")
    private int validGold;
    @SerializedName("OrderCount")
    private int orderCount;
    /**
     * Left null when "BabyList" is absent, and getBabyList returns the stored list itself, so
     * callers must handle null and any edits they make change this model.
     */
    @SerializedName("BabyList")
    private List<BabyModel> babyList;
    @SerializedName("RegType")
    private int regType;
    @SerializedName("Address")
    private String address;
    @SerializedName("NewReplyCount")
    private int newReplyCount;
    @SerializedName("Email")
    private String email;
    @SerializedName("EmailIsReal")
    private int emailIsReal;
    @SerializedName("FirstErpCodeProduct")
    private String firstBoughtGiftName;
    @SerializedName("LastErpCodeProduct")
    private String lastBoughtGiftName;
    @SerializedName("LastGiftName")
    private String lastExchange;
    @SerializedName("UserStatus")
    private int userStatus;
    /**
     * In this response the "Remark" key holds a list of tag objects, each parsed as a TagModel
     * through its own SerializedName keys.
     */
    @SerializedName("Remark")
    private List<TagModel> tags;
    /**
     * Only the value 1 makes isBindWeChat true; 0, a missing key or other numbers read as not
     * bound.
     */
    @SerializedName("has_bind_weixin")
    private int isBindWeChat;
    @SerializedName("AvatarImg")
    private String avatarImageUrl;


    public int getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserName() {
        return userName;
    }

    public List<BabyModel> getBabyList() {
        return babyList;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMobileIsReal() {
        return mobileIsReal;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvCity() {
        return provCity;
    }

    public int getValidGold() {
        return validGold;
    }

    public String getAddress() {
        return address;
    }

    public int getNewReplyCount() {
        return newReplyCount;
    }

    public String getFirstBoughtGiftName() {
        return firstBoughtGiftName;
    }

    public String getLastBoughtGiftName() {
        return lastBoughtGiftName;
    }

    public String getLastExchange() {
        return lastExchange;
    }

    public boolean isBindWeChat() {
        return isBindWeChat == 1;
    }

    public String getAvatarImageUrl() {
        return avatarImageUrl;
    }

    /**
     * A copy of the stored tags with the getFakeTag placeholder as the last entry, so each call
     * gives one placeholder. If "Remark" was absent, the placeholder stands alone.
     */
    public List<TagModel> getTags() {
        // With two stored tags the result holds three entries, with the placeholder at index 2.
        // The ArrayList copy holds the same TagModel references, so editing a tag from the result
        // also changes the tag held by this model.
        List<TagModel> list = tags == null ? new ArrayList<TagModel>() : new ArrayList<>(tags);
        list.add(list.size(), TagModel.getFakeTag());
        return list;
    }
}
