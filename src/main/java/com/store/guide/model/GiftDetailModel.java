/*
 * Holds one gift's detail as read from server JSON, together with two client-side fields, the
 * chosen quantity and a free flag. The color and size lists are turned into new Tag lists that a
 * picker can check and uncheck. getGiftScore divides the gold price by the current account's gold
 * rate. transferToGiftModel copies the fields an order needs into a Gift. The nested classes model
 * the intro entries, the color and size options, and per-attribute stock.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.App;
import com.store.guide.model.base.BaseModel;
import com.store.guide.model.module.data.Gift;

import java.util.ArrayList;
import java.util.List;

public class GiftDetailModel extends BaseModel {
    @SerializedName("GiftID")
    private int giftId;
    @SerializedName("GiftName")
    private String giftName;
    @SerializedName("Description")
    private String description;
    @SerializedName("Type")
    private int type;
    @SerializedName("ImgUrl")
    private String imgUrl;
    @SerializedName("Gold")
    private int gold;
    @SerializedName("Stock")
    private int stock;
    @SerializedName("Max")
    private int max;
    @SerializedName("color")
    private String color;
    @SerializedName("size")
    private String size;
    @SerializedName("Priceid")
    private int priceId;
    @SerializedName("Money")
    private float money;
    @SerializedName("BackGold")
    private int backGold;
    @SerializedName("Attrid")
    private String attrId;
    @SerializedName("Isjd")
    private boolean isJdGift;
    @SerializedName("Type1ID")
    private int type1Id;
    @SerializedName("Type2ID")
    private int type2Id;
    @SerializedName("Status")
    private int status;
    @SerializedName("IsDisplay")
    private int isDisplay;
    @SerializedName("YuanJia")
    private String yuanJia;
    @SerializedName("IsTuanGou")
    private boolean isTuanGou;
    @SerializedName("Intros")
    private List<GiftIntros> intros;
    @SerializedName("attributeId")
    private int attributeId;

    @SerializedName("share_url")
    private String shareUrl;

    @SerializedName("isNeedBirday")
    private boolean isNeedBirthday;

    @SerializedName("birthdayDivText")
    private String birthdayDivText;

    @SerializedName("provinceId")
    private int provinceId;
    @SerializedName("cityId")
    private int cityId;
    @SerializedName("areaId")
    private int areaId;
    @SerializedName("villageId")
    private int villageId;

    @SerializedName("isNeedCode")
    private boolean isNeedCode;

    @SerializedName("gift_colors")
    private List<ColorModel> giftColors;

    @SerializedName("gift_sizes")
    private List<SizeModel> giftSizes;

    @SerializedName("is88")
    private int is88Gift;

    private int selectedCount = 1;
    /**
     * Client-side flag copied into Gift by transferToGiftModel, false until setFree is called.
     */
    private boolean isFree = false;

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getGold() {
        return gold;
    }

    /**
     * Uses integer division, so the remainder is dropped: gold 250 with a rate of 100 gives 2. A
     * rate of 0 throws ArithmeticException. The result depends on the account model that App holds
     * at call time.
     */
    public int getGiftScore() {
        return gold / App.getAccountModel().getRateOnGold();
    }

    public int getStock() {
        return stock;
    }

    public int getMax() {
        return max;
    }

    /**
     * Builds a new list on every call, so checked states set on earlier Tags are not kept. A null
     * or empty giftColors gives an empty list, never null. Each tag's text comes from the color's
     * AtrName.
     */
    public List<Tag> getColorTags() {
        List<Tag> tags = new ArrayList<>();
        if (giftColors != null && giftColors.size() > 0) {
            for (ColorModel model : giftColors) {
                tags.add(new Tag(model));
            }
        }
        return tags;
    }

    /**
     * Works like getColorTags, but each tag's text comes from the size's AtrValue rather than
     * AtrName.
     */
    public List<Tag> getSizeTags() {
        List<Tag> tags = new ArrayList<>();
        if (giftSizes != null && giftSizes.size() > 0) {
            for (SizeModel model : giftSizes) {
                tags.add(new Tag(model));
            }
        }
        return tags;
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

    /**
     * This int comes from the JSON key "attributeId" and is separate from the String attrId read
     * from "Attrid". Only this one can be set.
     */
    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public String getAttrId() {
        return attrId;
    }

    public int getPriceId() {
        return priceId;
    }

    public float getMoney() {
        return money;
    }

    public int getBackGold() {
        return backGold;
    }

    public boolean isJdGift() {
        return isJdGift;
    }

    public int getType1Id() {
        return type1Id;
    }

    public int getType2Id() {
        return type2Id;
    }

    public int getStatus() {
        return status;
    }

    public int getIsDisplay() {
        return isDisplay;
    }

    public String getYuanJia() {
        return yuanJia;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isNeedCode() {
        return isNeedCode;
    }

    public int getIs88Gift() {
        return is88Gift;
    }

    /**
     * True only when the raw value is exactly 1. Any other number, including 2, counts as false,
     * while getIs88Gift returns the raw int.
     */
    public boolean is88Gift() {
        return is88Gift == 1;
    }

    public boolean isNeedBirthday() {
        return isNeedBirthday;
    }

    public void setNeedBirthday(boolean needBirthday) {
        isNeedBirthday = needBirthday;
    }

    public String getBirthdayDivText() {
        return birthdayDivText;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    /**
     * Reads from the giftModel argument, not from this, and copies only id, name, image, gold,
     * quantity, JD flag and free flag. Color, size, price id and money stay at whatever Gift
     * starts with.
     */
    public Gift transferToGiftModel(GiftDetailModel giftModel) {
        Gift gift = new Gift();
        gift.setGiftId(giftModel.getGiftId());
        gift.setGiftName(giftModel.getGiftName());
        gift.setImageUrl(giftModel.getImgUrl());
        gift.setGold(giftModel.getGold());
        gift.setSelectedCount(giftModel.getSelectedCount());
        gift.setJdGift(giftModel.isJdGift());
        gift.setFree(giftModel.isFree());

        return gift;
    }

    /**
     * One description entry of the gift. Only id and info have accessors; giftId and attribute are
     * read from JSON but not exposed.
     */
    public class GiftIntros extends BaseModel {
        @SerializedName("giftid")
        private int giftId;
        @SerializedName("id")
        private int id;
        @SerializedName("attri")
        private String attribute;
        @SerializedName("info")
        private String info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * Pairs a display label with a checked flag that starts false. The constructor used decides
     * where the label comes from: AtrName for a color, AtrValue for a size.
     */
    public class Tag {
        private String tag;
        private boolean isChecked;

        public Tag(ColorModel model) {
            this.tag = model.getAtrName();
        }

        public Tag(SizeModel model) {
            this.tag = model.getAtrValue();
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getTag() {
            return tag;
        }
    }

    public class SizeModel extends BaseModel {
        @SerializedName("AtrValue")
        private String atrValue;

        public String getAtrValue() {
            return atrValue;
        }
    }

    public class ColorModel extends BaseModel {
        @SerializedName("AtrName")
        private String atrName;

        public String getAtrName() {
            return atrName;
        }
    }

    /**
     * Each of the first four fields accepts both the lowercase key and the capitalized alternate,
     * so either JSON spelling fills it. getAttributeId returns the id field.
     */
    public class AttributeModel extends BaseModel {
        @SerializedName(value = "id", alternate = {"ID"})
        private int id;
        @SerializedName(value = "stock", alternate = {"Stock"})
        private int stock;
        @SerializedName(value = "atrName", alternate = {"AtrName"})
        private String atrName;
        @SerializedName(value = "atrValue", alternate = {"AtrValue"})
        private String atrValue;
        @SerializedName("NewGiftID")
        private int newGiftId;

        public String getAtrName() {
            return atrName;
        }

        public String getAtrValue() {
            return atrValue;
        }

        public int getStock() {
            return stock;
        }

        public int getAttributeId() {
            return id;
        }
    }
}
