/*
 * Holds one brand's sales volumes and report date as Gson parses them, and derives formatted
 * volumes, a growth rate, and shifted month and day numbers from them. year, month and day are
 * floats, which are cast to int or compared against Calendar's int fields.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.util.AppUtils;
import com.store.guide.model.base.BaseModel;

import java.util.Calendar;

public class BrandModel extends BaseModel {

    @SerializedName("SubSegment")
    private int level;
    @SerializedName("SubBrand")
    private String brandId;
    /**
     * Gson fills this from either ting_thismonth_float or gold; totalSalesVolume likewise takes
     * ting_total_float or ting_float.
     */
    @SerializedName(alternate = {"gold"}, value = "ting_thismonth_float")
    private float monthlySalesVolume;
    @SerializedName(alternate = {"ting_float"}, value = "ting_total_float")
    private float totalSalesVolume;
    @SerializedName("ting_lastmonth_float")
    private float lastMonthSalesVolume;
    @SerializedName("ting_lastmonth_tongqi_float")
    private float lastMonthSalesVolumeSamePeriod;
    @SerializedName("name")
    private String brandName;
    @SerializedName("date")
    private String date;
    @SerializedName("year")
    private float year;
    @SerializedName("month")
    private float month;
    @SerializedName("day")
    private float day;

    public String getBrandName() {
        return brandName;
    }

    public String getBrandId() {
        // A null brandId yields the text "null" here, never null.
        return "" + brandId;
    }

    public int getLevel() {
        return level;
    }

    public float getTotalSalesVolume() {
        return totalSalesVolume;
    }

    public String getTotalSalesVolumeFormatString() {
        return AppUtils.formatNumber(totalSalesVolume);
    }

    public String getMonthlySalesVolumeFormatString() {
        return AppUtils.formatNumber(monthlySalesVolume);
    }

    public String getLastMonthSalesVolumeFormatString() {
        return AppUtils.formatNumber(lastMonthSalesVolume);
    }

    public float getLastMonthSalesVolumeSamePeriod() {
        return lastMonthSalesVolumeSamePeriod;
    }

    public float getSalesRate() {
        // A monthly volume of 120 against 100 gives 0.2; a zero base returns 0 instead of
        // dividing.
        float rate = 0;
        if (lastMonthSalesVolumeSamePeriod != 0) {
            rate = (monthlySalesVolume - lastMonthSalesVolumeSamePeriod) / lastMonthSalesVolumeSamePeriod;
        }
        return rate;
    }

    public float getMonthOfYear() {
        float monthOfYear = month;

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Months of the current year get 12 added, so its month 3 becomes 15 while month 11 of an
        // earlier year stays 11.
        if (year == currentYear) {
            monthOfYear = month + 12;
        }

        return monthOfYear;
    }

    public float getDayOfMonth() {
        float dayOfMonth = day;

        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        if (month == currentMonth) {
            calendar.set(Calendar.YEAR, (int) year);
            // month - 2 is the zero-based index of the previous month; setting DATE to 1 keeps
            // today's day number from overflowing into the month after it.
            calendar.set(Calendar.MONTH, (int) (month - 2));
            calendar.set(Calendar.DATE, 1);

            // roll wraps within the month, landing on its last day: for current month 3 this
            // selects February, which gives 28 in a non-leap year, so day 5 becomes 33.
            calendar.roll(Calendar.DATE, -1);
            int maxDate = calendar.get(Calendar.DATE);

            dayOfMonth = day + maxDate;
        }

        return dayOfMonth;
    }

    public String getDate() {
        return date;
    }

    public String getDateWithoutYear() {
        return (int) month + "/" + (int) day;
    }
}
