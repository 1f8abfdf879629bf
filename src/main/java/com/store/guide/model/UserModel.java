/*
 * User summary that Gson fills from either of two key sets, such as "jinbiuserid" or "userid" and
 * "ValidGold" or "gold". Fields without SerializedName are matched by their own names under the
 * Gson instance's naming policy. It can also be built in code with the no-argument constructor and
 * setters, or with the positional all-fields constructor. The getters for the last bought gift
 * name and last exchange name turn a null or empty value into "" and store it back in the field.
 * getLastBoughtTime does the same and also cuts the value at "T".
 */
package com.store.guide.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

public class UserModel extends BaseModel {
    @SerializedName(value = "shopuserid")
    private int salerId;

    /**
     * Boxed Long, so it is null when neither key is present or the no-argument constructor is
     * used; unboxing the getUserId result then throws NullPointerException.
     */
    @SerializedName(value = "jinbiuserid", alternate = "userid")
    private Long userId;

    @SerializedName(value = "RealName", alternate = "realname")
    private String username;

    /**
     * Whichever of "ValidGold" or "gold" the JSON carries fills the same counter, which stays 0 if
     * neither is present.
     */
    @SerializedName(value = "ValidGold", alternate = "gold")
    private int validGold;

    @SerializedName("RegFrom")
    private String registerType;

    @SerializedName(value = "LastErpCodeProduct", alternate = "title")
    private String lastBoughtGiftName;

    @SerializedName("LastTrageLogTime")
    private String lastBoughtTime;

    @SerializedName("LastExChangeTime")
    private String lastExchangeTime;

    @SerializedName("LastGiftID")
    private int lastGiftId;

    @SerializedName("LastGiftName")
    private String lastExchange;

    @SerializedName("Jinbi_User_mobile")
    private String mobile;

    /**
     * These fields have no SerializedName, so Gson matches them by field name under its configured
     * naming policy; setters and the long constructor also fill them.
     */
    private String province;
    private String city;
    private String area;
    private int sex;
    private String birthday;
    private String provCity;
    private int historyGold;
    private int expireGold;
    private int frozeGold;
    private int monthGold;
    private int orderCount;
    private String babyBirthday;
    private String babyName;
    private int babyGender;
    private String address;
    private int newReplyCount;

    /**
     * Used by Gson and by callers that fill values through setters; every reference field starts
     * null and every int at 0.
     */
    public UserModel() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getValidGold() {
        return validGold;
    }

    public void setValidGold(int validGold) {
        this.validGold = validGold;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getLastBoughtGiftName() {
        // TextUtils.isEmpty is true for null and for "", so after this call the field is never
        // null; because the getter writes back, reading changes the stored state.
        if (TextUtils.isEmpty(lastBoughtGiftName)) {
            lastBoughtGiftName = "";
        }

        return lastBoughtGiftName;
    }

    public void setLastBoughtGiftName(String lastBoughtGiftName) {
        this.lastBoughtGiftName = lastBoughtGiftName;
    }

    public String getLastExchange() {
        // Same normalization as getLastBoughtGiftName: a null last exchange becomes "" in the
        // field itself.
        if (TextUtils.isEmpty(lastExchange)) {
            lastExchange = "";
        }

        return lastExchange;
    }

    public void setLastExchange(String lastExchange) {
        this.lastExchange = lastExchange;
    }

    public int getSalerId() {
        return salerId;
    }

    public void setSalerId(int salerId) {
        this.salerId = salerId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvCity() {
        return provCity;
    }

    public void setProvCity(String provCity) {
        this.provCity = provCity;
    }

    public int getHistoryGold() {
        return historyGold;
    }

    public void setHistoryGold(int historyGold) {
        this.historyGold = historyGold;
    }

    public int getExpireGold() {
        return expireGold;
    }

    public void setExpireGold(int expireGold) {
        this.expireGold = expireGold;
    }

    public int getFrozeGold() {
        return frozeGold;
    }

    public void setFrozeGold(int frozeGold) {
        this.frozeGold = frozeGold;
    }

    public int getMonthGold() {
        return monthGold;
    }

    public void setMonthGold(int monthGold) {
        this.monthGold = monthGold;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getBabyGender() {
        return babyGender;
    }

    public void setBabyGender(int babyGender) {
        this.babyGender = babyGender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getNewReplyCount() {
        return newReplyCount;
    }

    public void setNewReplyCount(int newReplyCount) {
        this.newReplyCount = newReplyCount;
    }

    /**
     * Takes positional arguments in a long run of Strings and ints, so swapped values of the same
     * type compile silently. Note that mobile comes before lastExchange here, unlike the field
     * order.
     */
    public UserModel(int salerId, Long userId, String username, int validGold, String registerType, String lastBoughtGiftName, String lastBoughtTime, String lastExchangeTime, int lastGiftId, String mobile, String lastExchange, String province, String city, String area, int sex, String birthday, String provCity, int historyGold, int expireGold, int frozeGold, int monthGold, int orderCount, String babyBirthday, String babyName, int babyGender, String address, int newReplyCount) {
        this.salerId = salerId;
        this.userId = userId;
        this.username = username;
        this.validGold = validGold;
        this.registerType = registerType;
        this.lastBoughtGiftName = lastBoughtGiftName;
        this.lastBoughtTime = lastBoughtTime;
        this.lastExchangeTime = lastExchangeTime;
        this.lastGiftId = lastGiftId;
        this.mobile = mobile;
        this.lastExchange = lastExchange;
        this.province = province;
        this.city = city;
        this.area = area;
        this.sex = sex;
        this.birthday = birthday;
        this.provCity = provCity;
        this.historyGold = historyGold;
        this.expireGold = expireGold;
        this.frozeGold = frozeGold;
        this.monthGold = monthGold;
        this.orderCount = orderCount;
        this.babyBirthday = babyBirthday;
        this.babyName = babyName;
        this.babyGender = babyGender;
        this.address = address;
        this.newReplyCount = newReplyCount;


    }

    public String getLastBoughtTime() {
        // Null or empty becomes "" first, so the contains call below cannot throw; this also
        // writes "" back into the field.
        if (TextUtils.isEmpty(lastBoughtTime)) {
            lastBoughtTime = "";
        }

        String formatTime = lastBoughtTime;
        // Keeps the text before the first "T": "aTb" gives "a". "Tb" gives "" because split keeps
        // the leading empty piece. A lone "T" splits into an empty array, which the length check
        // catches, so the result stays "T".
        if (lastBoughtTime.contains("T")) {
            String [] timeArray = lastBoughtTime.split("T");
            if (timeArray.length > 0) {
                formatTime = timeArray[0];
            }
        }

        return formatTime;
    }

    public void setLastBoughtTime(String lastBoughtTime) {
        this.lastBoughtTime = lastBoughtTime;
    }

    /**
     * Unlike getLastBoughtTime, this returns the raw value, which may be null and keeps any "T"
     * part.
     */
    public String getLastExchangeTime() {
        return lastExchangeTime;
    }

    public void setLastExchangeTime(String lastExchangeTime) {
        this.lastExchangeTime = lastExchangeTime;
    }

    public int getLastGiftId() {
        return lastGiftId;
    }

    public void setLastGiftId(int lastGiftID) {
        this.lastGiftId = lastGiftID;
    }

}
