/*
 * Represents one gold-adding record keyed by a points code, with the product, its gold value and a
 * processing state. The state number is turned into a string resource for the label and a color
 * resource for display, so callers never read the raw codes directly.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.R;
import com.store.guide.model.base.BaseModel;

@SuppressWarnings("unused")
public class GoldAddModel extends BaseModel {
    /**
     * These constants match the JfState values 0 to 3 that the switches below handle.
     */
    public static final int GOLD_STATUS_NOT_PROCESS = 0;
    public static final int GOLD_STATUS_PROCESS = 1;
    public static final int GOLD_STATUS_FAILED = 2;
    public static final int GOLD_STATUS_SUCCEED = 3;

    @SerializedName("Jfcode")
    private String code;
    @SerializedName("Mobile")
    private String userMobile;
    @SerializedName("ProdGold")
    private int gold;
    @SerializedName("JfState")
    private int status;

    @SerializedName("ProdName")
    private String productName;
    /**
     * Read from ShortRemark and returned by getStatusFailedMessage.
     */
    @SerializedName("ShortRemark")
    private String statusString;

    public int getGold() {
        return gold;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusFailedMessage() {
        return statusString;
    }

    public String getProductName() {
        return productName;
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getUserMobile() {
        return userMobile;
    }

    /**
     * Any status outside 0 to 3, for example 5, falls back to the same "processing" text as status
     * 1.
     */
    public int getStatusTextResId() {
        int resId;
        switch (status) {
            case GOLD_STATUS_NOT_PROCESS:
                resId = R.string.txt_gold_add_status_not_process;
                break;
            case GOLD_STATUS_PROCESS:
                resId = R.string.txt_gold_add_status_process;
                break;
            case GOLD_STATUS_FAILED:
                resId = R.string.txt_gold_add_status_failed;
                break;
            case GOLD_STATUS_SUCCEED:
                resId = R.string.txt_gold_add_status_success;
                break;
            default:
                resId = R.string.txt_gold_add_status_process;
                break;
        }

        return resId;
    }

    /**
     * Returns a color resource id, not a color value, so the caller must resolve it. Only failed
     * (red) and succeeded (app blue) get their own colors; every other status, including unknown
     * ones, is dark gray.
     */
    public int getStatusTextColor() {
        int color;
        switch (status) {
            case GOLD_STATUS_FAILED:
                color = android.R.color.holo_red_dark;
                break;
            case GOLD_STATUS_SUCCEED:
                color = R.color.app_blue;
                break;
            default:
                color = android.R.color.darker_gray;
                break;
        }

        return color;
    }
}
