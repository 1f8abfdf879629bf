/*
 * Carries the custom payload of a push message, parsed by Gson, and turns it into navigation.
 * handleCustomContent compares type against the PUSH_MESSAGE_TYPE constants, builds an Intent for
 * the matching activity with the extras that screen reads, and starts it. The Mall type starts
 * nothing itself and instead calls back into the context when that context implements
 * OnMallBannerClickListener. date has no @SerializedName and is set through setDate, so it must be
 * set before handleCustomContent for the scan-result ScanModel to carry a time; otherwise the
 * ScanModel gets whatever date holds, null by default.
 */
package com.store.guide.model;

import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.SerializedName;
import com.store.guide.activity.DeliveryActivity;
import com.store.guide.activity.GiftDetailActivity;
import com.store.guide.activity.ManagerActivity;
import com.store.guide.activity.ScanResultActivity;
import com.store.guide.activity.ScoreDetailActivity;
import com.store.guide.activity.ScoreTaskActivity;
import com.store.guide.activity.SellerActivity;

public class CustomContentModel {

    // push消息类型，type
    public static final String PUSH_MESSAGE_TYPE_TRACKING_INFO = "ShopUser_sendems"; // 店长订单EMS提醒
    public static final String PUSH_MESSAGE_TYPE_ORDER_CANCEL = "PushJob_order_nopass"; // 店长订单取消提醒
    public static final String PUSH_MESSAGE_TYPE_SCAN_MULTIPLE_CODE_RESULT = "ScanJFcode_batch_sendems"; // 店长订单批量二维码扫码结果
    public static final String PUSH_MESSAGE_TYPE_SCORE_DETAIL = "ShopUser_day_jfchange_notice"; // 店长积分明细提醒
    public static final String PUSH_MESSAGE_TYPE_MONTHLY_SALES_LEVEL_UP = "shoper_sellnum_message";
    public static final String PUSH_MESSAGE_TYPE_MONTHLY_NEW_USER_LEVEL_UP = "shoper_newjinbiuser_message";
    public static final String PUSH_MESSAGE_TYPE_NEW_USER_UNFINISHED = "PushJob_ShopUser_nofinish_newusertask"; // 店长未完成新手任务消息提醒
    public static final String PUSH_MESSAGE_TYPE_REGISTER_USER_UNFINISHED = "ShopUser_7day_nofinish_Register_JinbiUser"; // 注册金币用户7天未完成消息提醒
    public static final String PUSH_MESSAGE_TYPE_USER_ADD_GOLD_UNFINISHED = "ShopUser_7day_nofinish_add200jf"; // 注册金币用户7天未完成首次添加200金币消息提醒
    public static final String PUSH_MESSAGE_TYPE_REGISTER_USER_FINISHED = "ShopUser_finish_first_register"; // 注册金币用户完成注册任务消息提醒
    public static final String PUSH_MESSAGE_TYPE_USER_ADD_GOLD_FINISHED = "ShopUser_finish_add200jf"; // 注册金币用户完成首次添加200金币消息提醒
    public static final String PUSH_MESSAGE_TYPE_WEEKLY_SALES_DATA = "Manager_week_jfdata_notice"; // 数据周报
    public static final String PUSH_MESSAGE_TYPE_DAILY_SALES_DATA = "Manager_day_jfdata_notice"; // 数据日报
    public static final String PUSH_MESSAGE_TYPE_MALL = "Mall";
    public static final String PUSH_MESSAGE_TYPE_GIFT_DETAIL = "Gift_Detail";

    @SerializedName("type")
    private String type;
    @SerializedName("emscode")
    private String trackingNumber;
    @SerializedName("ordercode")
    private String orderCode;
    @SerializedName("kxyl_user_id")
    private String sellerId;
    @SerializedName("taskid")
    private String taskId;
    @SerializedName("giftid")
    private int giftId;

    private String date;

    public String getType() {
        return type;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Each check calls equals on the constant, so a null or unrecognised type matches nothing,
     * leaves intent null and does nothing.
     */
    public void handleCustomContent(Context context) {
        Intent intent = null;

        if (PUSH_MESSAGE_TYPE_TRACKING_INFO.equals(type)) {
            intent = new Intent(context, DeliveryActivity.class);
            // The tracking number is passed to DeliveryActivity under delivery_code.
            intent.putExtra("delivery_code", getTrackingNumber());
        } else if (PUSH_MESSAGE_TYPE_ORDER_CANCEL.equals(type)) {
            intent = new Intent(context, SellerActivity.class);
            // Passes fragment_index 1 for SellerActivity to read.
            intent.putExtra("fragment_index", 1);
        } else if (PUSH_MESSAGE_TYPE_SCAN_MULTIPLE_CODE_RESULT.equals(type)) {
            intent = new Intent(context, ScanResultActivity.class);
            // A fresh ScanModel carries the push's date and task id as the scan_model extra, which
            // requires ScanModel to be Serializable or Parcelable for this putExtra call.
            ScanModel scanModel = new ScanModel();
            scanModel.setBoughtTime(date);
            scanModel.setTaskId(getTaskId());
            intent.putExtra("scan_model", scanModel);
        } else if (PUSH_MESSAGE_TYPE_SCORE_DETAIL.equals(type)
                || PUSH_MESSAGE_TYPE_MONTHLY_SALES_LEVEL_UP.equals(type)
                || PUSH_MESSAGE_TYPE_MONTHLY_NEW_USER_LEVEL_UP.equals(type)) {
            // Three different type strings all open this screen without extras.
            intent = new Intent(context, ScoreDetailActivity.class);
        } else if (PUSH_MESSAGE_TYPE_NEW_USER_UNFINISHED.equals(type)
                || PUSH_MESSAGE_TYPE_REGISTER_USER_UNFINISHED.equals(type)
                || PUSH_MESSAGE_TYPE_USER_ADD_GOLD_UNFINISHED.equals(type)
                || PUSH_MESSAGE_TYPE_REGISTER_USER_FINISHED.equals(type)
                || PUSH_MESSAGE_TYPE_USER_ADD_GOLD_FINISHED.equals(type)) {
            // Five task-reminder types, both finished and unfinished, all open ScoreTaskActivity
            // without extras.
            intent = new Intent(context, ScoreTaskActivity.class);
        } else if (PUSH_MESSAGE_TYPE_DAILY_SALES_DATA.equals(type)
                || PUSH_MESSAGE_TYPE_WEEKLY_SALES_DATA.equals(type)) {
            intent = new Intent(context, ManagerActivity.class);
            // The daily and weekly report pushes both set check_manager_main to true.
            intent.putExtra("check_manager_main", true);
        } else if (PUSH_MESSAGE_TYPE_MALL.equals(getType())) {
            // No Intent is built for this type; if the context does not implement the listener,
            // nothing happens.
            if (context instanceof CustomContentModel.OnMallBannerClickListener) {
                ((CustomContentModel.OnMallBannerClickListener) context).onMallBannerClicked();
            }
        } else if (PUSH_MESSAGE_TYPE_GIFT_DETAIL.equals(getType())) {
            intent = new Intent(context, GiftDetailActivity.class);
            // The int gift id is sent as a String, so 42 becomes "42" under gift_id.
            intent.putExtra("gift_id", String.valueOf(getGiftId()));
        }

        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context such as a
            // receiver or the application; setFlags replaces any flags set earlier on this intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Implemented by a context that handles the Mall push itself, since no screen is launched for
     * that type.
     */
    public interface OnMallBannerClickListener {
        void onMallBannerClicked();
    }
}
