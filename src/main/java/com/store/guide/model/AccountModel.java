/*
 * Holds an account's profile as Gson reads it from the server's JSON, and turns raw numbers into
 * role checks: seller from the isShopUser flag, manager from a non-zero managerId, and member
 * manager from a non-empty sellerList. sellerList, memberManagerId and memberManagerMobile are the
 * only members with setters, so they are the only state that can change after parsing.
 */
package com.store.guide.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

import java.util.List;

public class AccountModel extends BaseModel {

    public static final String BRAND_CODE_AYD = "AYD";
    public static final String BRAND_CODE_SYRUTRA = "SY";

    @SerializedName("isShopUser")
    private int isSeller;
    @SerializedName("shopUserID")
    private int sellerId;
    @SerializedName("jinbiUserID")
    private int sellerGoldId;
    @SerializedName("shopName")
    private String shopName;
    @SerializedName("userName")
    private String sellerName;
    @SerializedName("managerID")
    private int managerId;
    @SerializedName("managerArea")
    private String managerArea;
    @SerializedName("totaljf")
    private int totalScore;
    @SerializedName("leftjf")
    private int availableScore;
    @SerializedName("rankArea")
    private int areaRanking;
    @SerializedName("monthjf")
    private int monthlyScore;
    @SerializedName("member")
    private int memberCount;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("clerkid")
    private int clerkId;
    @SerializedName("weixin_qrimg_url")
    private String weChatQrCodeImageUrl;
    @SerializedName("xgAccount")
    private String xinGeAccount;
    /**
     * Gson builds this class through its implicit no-argument constructor, which runs this
     * initializer, so a payload without brandCode leaves BRAND_CODE_SYRUTRA here and isAYDSeller
     * returns false.
     */
    @SerializedName("brandCode")
    private String brandCode = BRAND_CODE_SYRUTRA;
    @SerializedName("index_channel_code")
    private String mallChannelCode;
    @SerializedName("course_url")
    private String appInstructionUrl;
    /**
     * Defaults to 1 in the same way when the key is missing, but an explicit 0 from the server is
     * kept as 0.
     */
    @SerializedName("kxyl_proportion")
    private int rateOnGold = 1;

    @SerializedName("kxyl_user_manaderlogin_list")
    private List<SellerModel> sellerList;

    private int memberManagerId;
    private String memberManagerMobile;

    public boolean isSeller() {
        // Only exactly 1 counts, so 0, 2 or any other value gives false.
        return isSeller == 1;
    }

    public boolean isManager() {
        // Any non-zero id, including a negative one, marks a manager; a missing key leaves the int
        // at 0 and so gives false.
        return managerId != 0;
    }

    public String getMallChannelCode() {
        return mallChannelCode;
    }

    public boolean isAYDSeller() {
        // The match is case-sensitive, so "ayd", a null brandCode and an empty one all give false.
        return !TextUtils.isEmpty(brandCode) && BRAND_CODE_AYD.equals(brandCode);
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSellerId() {
        return sellerId;
    }

    public int getSellerGoldId() {
        return sellerGoldId;
    }

    public int getManagerId() {
        return managerId;
    }

    public String getManagerArea() {
        return managerArea;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getRateOnGold() {
        return rateOnGold;
    }

    public int getAvailableScore() {
        return availableScore;
    }

    public int getAreaRanking() {
        return areaRanking;
    }

    public int getMonthlyScore() {
        return monthlyScore;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getMobile() {
        return mobile;
    }

    public int getClerkId() {
        return clerkId;
    }

    public String getWeChatQrCodeImageUrl() {
        return weChatQrCodeImageUrl;
    }

    public String getXinGeAccount() {
        return xinGeAccount;
    }

    public String getAppInstructionUrl() {
        return appInstructionUrl;
    }

    public List<SellerModel> getSellerList() {
        return sellerList;
    }

    public void setSellerList(List<SellerModel> sellerList) {
        this.sellerList = sellerList;
    }

    public boolean isMemberManager() {
        // True for a non-empty list, whether it came from the JSON or from setSellerList; null and
        // an empty list both give false.
        return sellerList != null && sellerList.size() > 0;
    }

    public int getMemberManagerId() {
        return memberManagerId;
    }

    public void setMemberManagerId(int memberManagerId) {
        this.memberManagerId = memberManagerId;
    }

    public String getMemberManagerMobile() {
        return memberManagerMobile;
    }

    public void setMemberManagerMobile(String memberManagerMobile) {
        this.memberManagerMobile = memberManagerMobile;
    }
}
