/*
 * Holds one store's sales and user counts, both in total and for the current month against the
 * same period last month. It also holds area ranks and a binding flag, read by Gson from either of
 * two key spellings. From these it derives growth rates that fall back to 0 when last month's base
 * is 0, and a display name that falls back to the store number. StoreComparator orders stores by
 * these figures. A sortBy string picks the primary key, and one isDescend flag sets the direction
 * for every key.
 */
package com.store.guide.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.store.guide.util.AppUtils;
import com.store.guide.model.base.BaseModel;

import java.util.Comparator;

/**
 * 卖家所属的礼店信息
 *
 */

public class StoreModel extends BaseModel {
    //ShopID
    @SerializedName(alternate = "ShopID", value = "shopid")
    private int storeId;
    //ShopName
    @SerializedName(alternate = "ShopName", value = "shopName")
    private String storeName;
    //GWID
    @SerializedName("GWID")
    private String storeNumber;
    //ting_num_total_float
    @SerializedName("ting_num_total_float")
    private float totalSalesVolume;
    //user_num_total
    @SerializedName("user_num_total")
    private int totalUserCount;
    //用于排序
    private int storeIndex;

    /*月度信息*/

    //user_num_thisMonth
    @SerializedName(alternate = "user_num_thisMonth", value = "user_num_thismonth")
    private int monthlyUserCount;
    //user_num_lastMonth_tongqi
    @SerializedName(alternate = "user_num_lastMonth_tongqi", value = "user_num_lastmonth_tongqi")
    private int lastMonthUserCountSamePeriod;


    //ting_num_thisMonth_float
    @SerializedName(alternate = "ting_num_thismonth_float", value = "ting_num_thisMonth_float")
    private float monthlySalesVolume;
    //ting_num_lastMonth_tongqi_float
    @SerializedName(alternate = "ting_num_lastmonth_tongqi_float", value = "ting_num_lastMonth_tongqi_float")
    private float lastMonthSalesVolumeSamePeriod;

    //ting_rank_thismonth
    @SerializedName("ting_rank_thismonth")
    private int monthlyAreaRank;
    //ting_rank_lastmonth
    @SerializedName("ting_rank_lastmonth")
    private int lastMonthAreaRank;
    //isbind
    @SerializedName("isbind")
    private int isBind;

    public int getStoreId() {
        return storeId;
    }

    /**
     * A null or empty storeName falls back to storeNumber, the GWID value.
     */
    public String getStoreName() {
        return TextUtils.isEmpty(storeName) ? storeNumber : storeName;
    }

    /**
     * Only the code 1 reads as bound; setBind writes 1 or 0, so the two round-trip.
     */
    public boolean isBind() {
        return isBind == 1;
    }

    public void setBind(boolean bind) {
        isBind = bind ? 1 : 0;
    }

    /**
     * Returns the total sales, not the monthly figure, which getMonthlySalesVolume gives.
     */
    public float getSalesVolume() {
        return totalSalesVolume;
    }

    public String getSalesVolumeFormatString() {
        return AppUtils.formatNumber(totalSalesVolume);
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }

    public float getMonthlySalesVolume() {
        return monthlySalesVolume;
    }

    public String getMonthlySalesVolumeFormatString() {
        return AppUtils.formatNumber(monthlySalesVolume);
    }

    public float getLastMonthSalesVolumeSamePeriod() {
        return lastMonthSalesVolumeSamePeriod;
    }

    /**
     * Growth as a fraction: this month 150 against 100 gives (150 - 100) / 100 = 0.5, and 80
     * against 100 gives -0.2. A base of 0 returns 0 instead of dividing.
     */
    public float getSalesRate() {
        return lastMonthSalesVolumeSamePeriod != 0 ?
                (monthlySalesVolume - lastMonthSalesVolumeSamePeriod) / lastMonthSalesVolumeSamePeriod : (float) 0;
    }

    public int getMonthlyUserCount() {
        return monthlyUserCount;
    }

    public int getLastMonthUserCountSamePeriod() {
        return lastMonthUserCountSamePeriod;
    }

    /**
     * The cast to float comes before the division, so 3 users against 2 gives 0.5, where int
     * division would give 0. A base of 0 returns 0.
     */
    public float getUserRate() {
        return lastMonthUserCountSamePeriod != 0 ?
                (float)(monthlyUserCount - lastMonthUserCountSamePeriod) / lastMonthUserCountSamePeriod : 0;
    }

    public int getMonthlyAreaRank() {
        return monthlyAreaRank;
    }

    public int getLastMonthAreaRank() {
        return lastMonthAreaRank;
    }

    /**
     * storeIndex has no SerializedName and is set by callers through setStoreIndex.
     */
    public int getStoreIndex() {
        return storeIndex;
    }

    public void setStoreIndex(int storeIndex) {
        this.storeIndex = storeIndex;
    }

    /**
     * sortBy and isDescend are public mutable fields, so a change takes effect on the next compare
     * call.
     */
    public static class StoreComparator implements Comparator<StoreModel> {
        public String sortBy;
        public boolean isDescend;//是否为降序

        public StoreComparator(String sortBy, boolean isDescend) {
            this.sortBy = sortBy;
            this.isDescend = isDescend;
        }

        /**
         * Sales are compared as floats, so any gap between them decides; only equal sales fall
         * through to the next key.
         */
        @Override
        public int compare(StoreModel storeModel1, StoreModel storeModel2) {
            //月销售额
            int monthlySellNumDiff = isDescend ? Float.compare(storeModel2.getMonthlySalesVolume(), storeModel1.getMonthlySalesVolume()) :
                    Float.compare(storeModel1.getMonthlySalesVolume(), storeModel2.getMonthlySalesVolume());
            //月粉丝数
            int monthlyUserCountDiff = isDescend ? storeModel2.getMonthlyUserCount() - storeModel1.getMonthlyUserCount() :
                    storeModel1.getMonthlyUserCount() - storeModel2.getMonthlyUserCount();
            //累积销售额
            int totalSellNumDiff = isDescend ? Float.compare(storeModel2.getSalesVolume(), storeModel1.getSalesVolume()) :
                    Float.compare(storeModel1.getSalesVolume(), storeModel2.getSalesVolume());
            //累积粉丝数
            int totalUserCountDiff = isDescend ? storeModel2.getTotalUserCount() - storeModel1.getTotalUserCount() :
                    storeModel1.getTotalUserCount() - storeModel2.getTotalUserCount();

            // All four differences are computed first, each already flipped for descending order.
            // With sellnum in descending order, monthly sales of 5.0 against 3.0 give
            // Float.compare(3.0, 5.0) = -1, so the 5.0 store sorts first. Ties fall to monthly
            // users, then total sales, then total users.
            if ("sellnum".equals(sortBy)) {
                if (monthlySellNumDiff != 0) {
                    return monthlySellNumDiff;
                } else if (monthlyUserCountDiff != 0) {
                    return monthlyUserCountDiff;
                } else {
                    return totalSellNumDiff != 0 ? totalSellNumDiff : totalUserCountDiff;
                }
            } else if ("user".equals(sortBy)) {
                // With user, the monthly user count leads, then monthly sales, then total users,
                // then total sales.
                if (monthlyUserCountDiff != 0) {
                    return monthlyUserCountDiff;
                } else if (monthlySellNumDiff != 0) {
                    return monthlySellNumDiff;
                } else {
                    return totalUserCountDiff != 0 ? totalUserCountDiff : totalSellNumDiff;
                }
            } else if ("total_sellnum".equals(sortBy)) {
                // With total_sellnum, total sales lead and differing total users break a tie. Only
                // when total users also tie do monthly sales and then monthly users decide.
                if (totalSellNumDiff != 0) {
                    return totalSellNumDiff;
                } else if (totalUserCountDiff == 0) {
                    return monthlySellNumDiff != 0 ? monthlySellNumDiff : monthlyUserCountDiff;
                } else {
                    return totalUserCountDiff;
                }
            }
            // Any other sortBy, null included, makes every pair compare as 0.
            return 0;
        }
    }
}
