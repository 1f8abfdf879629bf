/*
 * One parsed home-page module: its numeric type, plus whichever content the deserializer fills for
 * that type (banner list, gift list, recommend-sale list, title, picture or more-link URL, and
 * action JSON). Only the fields relevant to the type are set, so the others stay null. Two static
 * helpers pull a value out of a URL by splitting on a keyword.
 */
package com.store.guide.model.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.store.guide.model.CustomContentModel;
import com.store.guide.model.module.data.Banner;
import com.store.guide.model.module.data.Gift;
import com.store.guide.model.module.data.RecommendSale;

import java.util.List;

public class ModuleData {
    /**
     * The type constants match the "type" number of each module object in the JSON; the
     * deserializer switches on them.
     */
    public static final int MODULE_DATA_TYPE_BANNER = 1;
    public static final int MODULE_DATA_TYPE_MODULE_3 = 3;
    public static final int MODULE_DATA_TYPE_MODULE_5 = 5;
    public static final int MODULE_DATA_TYPE_MODULE_7 = 7;
    public static final int MODULE_DATA_TYPE_MODULE_8 = 8;
    public static final int MODULE_DATA_TYPE_MODULE_10 = 10;
    public static final int MODULE_DATA_TYPE_MODULE_13 = 13;
    public static final int MODULE_DATA_TYPE_MODULE_16 = 16;
    public static final int MODULE_DATA_TYPE_MODULE_17 = 17;

    private int type;
    private String title;
    private List<Banner> bannerList;
    private List<RecommendSale> recommendSaleList;
    private List<Gift> giftList;
    private String giftIds;
    private String actionJsonString;

    /**
     * Not set by the deserializer; stays 0 unless a caller sets it.
     */
    private int availableScore;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtraUrl() {
        return extraUrl;
    }

    public void setExtraUrl(String extraUrl) {
        this.extraUrl = extraUrl;
    }

    private String extraUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String imageUrl;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<RecommendSale> getRecommendSaleList() {
        return recommendSaleList;
    }

    public void setRecommendSaleList(List<RecommendSale> recommendSaleList) {
        this.recommendSaleList = recommendSaleList;
    }

    public List<Gift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }

    public String getGiftIds() {
        return giftIds;
    }

    public void setGiftIds(String giftIds) {
        this.giftIds = giftIds;
    }

    public int getAvailableScore() {
        return availableScore;
    }

    public void setAvailableScore(int availableScore) {
        this.availableScore = availableScore;
    }

    /**
     * Parses the stored action JSON on every call rather than caching it; when no action JSON was
     * set, Gson returns null for the null string.
     */
    public CustomContentModel getCustomContentModel() {
        return new Gson().fromJson(actionJsonString, CustomContentModel.class);
    }

    public void setActionJsonString(String actionJsonString) {
        this.actionJsonString = actionJsonString;
    }

    /**
     * Returns the text after the first "channel" up to any second "channel", minus the one
     * separator character after the keyword; e.g. "list?channel=42" splits to ["list?", "=42"] and
     * gives "42". Empty or keyword-free URLs, and URLs ending in "channel" (split drops the
     * trailing empty piece, leaving one element), give "".
     */
    public static String getChannelCode(String url) {
        String channelCode = "";

        if (!TextUtils.isEmpty(url) && url.contains("channel")) {
            String[] split = url.split("channel");
            if (split.length > 1) {
                channelCode = split[1].substring(1);
            }
        }

        return channelCode;
    }

    /**
     * Same split rule as getChannelCode with "gift" as the keyword; e.g. "page?gift=9" gives "9".
     */
    public static String getGiftId(String url) {
        String giftId = "";

        if (!TextUtils.isEmpty(url) && url.contains("gift")) {
            String[] split = url.split("gift");
            if (split.length > 1) {
                giftId = split[1].substring(1);
            }
        }

        return giftId;
    }
}
