/*
 * Gift item parsed from several JSON payload shapes. Alternate serialized names let one class read
 * differently named keys for the same value. It also carries client-side selection state (count,
 * colour, size, free flag) and two derived values: a score computed from gold and the account's
 * gold rate, and a money string cut out of the description. It extends BaseModel, so envelope
 * fields can be filled as well.
 */
package com.store.guide.model.module.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.store.guide.App;
import com.store.guide.model.base.BaseModel;

public class Gift extends BaseModel {
    @SerializedName("id")
    private int id;
    /**
     * Filled from "GiftID" or "giftId"; this is separate from the "id" field above.
     */
    @SerializedName(value = "GiftID", alternate = {"giftId"})
    private int giftId;
    @SerializedName(value = "name", alternate = {"Name", "GiftName"})
    private String giftName;
    @SerializedName(value = "img_url", alternate = {"pic", "Pic", "GiftPic"})
    private String imageUrl;
    @SerializedName(value = "url", alternate = {"Link"})
    private String url;
    @SerializedName(value = "title", alternate = {"Title"})
    private String title;
    @SerializedName(value = "gold", alternate = {"Gold"})
    private int gold;//金币价格
    @SerializedName(value = "remark", alternate = {"Desc", "GiftExplain"})
    private String description;
    /**
     * Read from the "dbId" key.
     */
    @SerializedName("dbId")
    private int luckyGoldId;
    @SerializedName("BackGold")
    private int returnGold;
    @SerializedName(value = "count", alternate = {"Stock"})
    private int stock;
    @SerializedName(value = "GiftNum", alternate = {"usernum"})
    private int giftNum;

    @SerializedName("module_name")
    private String moduleName;//所属模块名称

    /**
     * Starts at 1, so a freshly parsed gift counts as one selected unit.
     */
    private int selectedCount = 1;//选中的个数

    /**
     * These fields have no SerializedName, so Gson matches them by their Java field names, if
     * present.
     */
    private int soldCount;//销量
    private String color;//颜色
    private String size;//尺码
    private boolean isFree = false;//是否免费

    @SerializedName("Money")
    private float money;
    @SerializedName("Isjd")
    private boolean isJdGift;



    public int getId() {
        return id;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getGold() {
        return gold;
    }

    /**
     * Integer division truncates; e.g. gold 250 with a rate of 100 gives 2. A rate of 0 throws
     * ArithmeticException.
     */
    public int getGiftScore() {
        return gold / App.getAccountModel().getRateOnGold();
    }

    public String getDescription() {
        return description;
    }

    public int getLuckyGoldId() {
        return luckyGoldId;
    }

    public int getReturnGold() {
        return returnGold;
    }

    /**
     * Trims the description and stores the trimmed text back in the field. It returns the text
     * after the last "|", dropping the final character; e.g. "Mug|15Y" gives "15". Without a "|"
     * it returns "".
     */
    public String getMoney() {
        description = description.trim();
        if (!TextUtils.isEmpty(description) && description.contains("|")) {
            return description.substring(description.lastIndexOf("|") + 1, description.length() - 1);
        }

        return "";
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getStock() {
        return stock;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isJdGift() {
        return isJdGift;
    }

    public void setJdGift(boolean jdGift) {
        isJdGift = jdGift;
    }
}
