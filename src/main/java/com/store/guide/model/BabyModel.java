/*
 * Converts one baby record from the server into display text: gender codes become localized
 * strings from the App resources, and the birthday becomes date-only, yyyy年MM月dd日 and dotted
 * forms. getBabyBirthdayWithDots parses the yyyy年MM月dd日 pattern that getFormattedBabyBirthday
 * writes, yet both methods read the stored babyBirthday field rather than each other's output.
 */
package com.store.guide.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.model.base.BaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BabyModel extends BaseModel {

    @SerializedName("ID")
    private int id;
    @SerializedName("BabyName")
    private String babyName;
    @SerializedName("BabyGender")
    private int babyGender;
    @SerializedName("BabyBirthday")
    private String babyBirthday;
    @SerializedName("Feeding")
    private int feedType;
    @SerializedName("FeedRate")
    private int milkConsumption;

    public void setId(int id) {
        this.id = id;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setBabyGender(int babyGender) {
        this.babyGender = babyGender;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    public int getId() {
        return id;
    }

    public String getBabyName() {
        // A null or empty name falls back to txt_gender_unknown, the same resource that gender
        // code 0 uses.
        return TextUtils.isEmpty(babyName) ? App.getInstance().getString(R.string.txt_gender_unknown) : babyName;
    }

    public int getBabyGender() {
        return babyGender;
    }

    public String getBabyGenderString() {
        // Male is the default, so code 1 and any code other than 0 and 2 (say 3) give
        // txt_gender_male.
        String gender = App.getInstance().getResources().getString(R.string.txt_gender_male);

        if (babyGender == 2) {
            gender = App.getInstance().getResources().getString(R.string.txt_gender_female);
        } else if (babyGender == 0) {
            gender = App.getInstance().getResources().getString(R.string.txt_gender_unknown);
        }

        return gender;
    }

    public int getFeedType() {
        return feedType;
    }

    public int getMilkConsumption() {
        return milkConsumption;
    }

    public String getBabyBirthday() {
        String birthday = babyBirthday;
        // Keeps the text before the first T, which drops the time from a yyyy-MM-ddTHH:mm:ss
        // value; a value without a T, null included, comes back unchanged.
        if (!TextUtils.isEmpty(birthday) && birthday.contains("T")) {
            String[] items = birthday.split("T");
            // A string made only of T characters splits into an empty array, so this guard returns
            // it unchanged instead of indexing past the end.
            if (items.length > 0) {
                birthday = items[0];
            }
        }
        return birthday;
    }

    public String getBabyBirthdayWithDots() {
        SimpleDateFormat parseSdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        SimpleDateFormat formatSdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        String result = "";

        try {
            // Only text already in yyyy年MM月dd日 form parses; an ISO-style value or null throws, the
            // catch swallows it, and the empty string is returned.
            Date date = parseSdf.parse(babyBirthday);
            result = formatSdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public String getFormattedBabyBirthday() {
        String birthday = babyBirthday;
        if (!TextUtils.isEmpty(birthday) && birthday.contains("T")) {
            String[] items = birthday.split("T");
            if (items.length > 0) {
                // The yyyy-MM-dd part is rewritten as yyyy年MM月dd日; if it fails to parse, the raw
                // value is returned with its time part still included.
                SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                SimpleDateFormat destination = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                try {
                    Date date = source.parse(items[0]);
                    birthday = destination.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return birthday;
    }
}
