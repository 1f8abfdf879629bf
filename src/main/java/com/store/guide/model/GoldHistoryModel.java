/*
 * Maps one page of gold history from JSON: the page number, page size and total count, plus the
 * entries for that page. Each entry turns its server timestamp into a shorter date string when
 * read.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unused")
public class GoldHistoryModel extends BaseModel {
    @SerializedName("Page")
    private int page;
    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("TotalCount")
    private int totalCount;
    @SerializedName("GoldHistory")
    private List<GoldHistoryItem> goldHistory;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<GoldHistoryItem> getGoldHistory() {
        return goldHistory;
    }

    /**
     * A static nested class, so an entry can be created without a GoldHistoryModel instance.
     */
    public static class GoldHistoryItem {
        @SerializedName("ID")
        private int id;
        @SerializedName("Gold")
        private int gold;
        @SerializedName("ValidGoldAfter")
        private int validGoldAfter;
        @SerializedName("Remark")
        private String remark;
        @SerializedName("Create_Time")
        private String createTime;

        /**
         * Parses createTime as "yyyy-MM-dd HH:mm:ss" and writes only the date, with dots, as
         * "yyyy.MM.dd". A null or unparseable value is caught, its stack trace printed, and the
         * empty string returned.
         */
        public String getCreateTime() {
            String date = "";
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                date = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(f.parse(createTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return date;
        }

        public String getRemark() {
            return remark;
        }

        public int getValidGoldAfter() {
            return validGoldAfter;
        }

        public int getGold() {
            return gold;
        }
    }
}
