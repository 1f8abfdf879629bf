/*
 * Holds one dated seller behaviour entry with its type code, alongside three type constants. The
 * yyyy-MM-dd text is parsed on demand into a Date and into its year, month and day parts.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 卖家行为数据
 *
 */

public class SellerBehaviorModel extends BaseModel {
    /**
     * The values are 10, 1 and 11, so BOTH equals NEW_USER plus ADD_GOLD.
     */
    public static final int TYPE_BEHAVIOR_NEW_USER = 10;
    public static final int TYPE_BEHAVIOR_ADD_GOLD = 1;
    public static final int TYPE_BEHAVIOR_BOTH = 11;

    //时间描述为yyyy-MM-dd格式的String字符串
    @SerializedName("date")
    private String dateString;

    //行为类型
    @SerializedName("type")
    private int behaviorType;

    /**
     * 获取日期，解析失败时返回null
     */
    public Date getDate() {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Each of the three part getters builds a new Calendar and reparses dateString through
     * getDate, so no parsed value is cached.
     */
    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        // Calendar.MONTH counts from 0, so January reads 0 and the +1 returns 1, and December
        // reads 11 and returns 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDateOnMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getBehaviorType() {
        return behaviorType;
    }
}
