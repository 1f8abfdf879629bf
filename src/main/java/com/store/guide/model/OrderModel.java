/*
 * Holds one order as Gson maps it from server JSON keys: identity, status, gifts, cost in gold and
 * cash, the delivery address split into ids and names, and courier data. Only the mobile number
 * has a setter; every other field is read after parsing. Two derived checks turn raw state into UI
 * decisions. One is whether courier tracking can be queried, from the status code and the tracking
 * number. The other is whether receipt can still be confirmed, from the update time plus a fixed
 * 30-day window.
 */
package com.store.guide.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;
import com.store.guide.model.module.data.Gift;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 订单信息
 *
 */

public class OrderModel extends BaseModel {
    //订单ID
    @SerializedName("OrderID")
    private int orderId;
    //订单编号
    @SerializedName("OrderCode")
    private String orderCode;
    //订单创建时间
    @SerializedName("CreateTime")
    private String createTime;
    //订单状态
    @SerializedName("OrderStatus")
    private int orderStatus;
    //订单状态名称
    @SerializedName("OrderStatusName")
    private String orderStatusName;
    //礼品信息
    @SerializedName("GiftInfoList")
    private List<Gift> giftInfoList;
    //礼品数量
    @SerializedName("GiftNum")
    private int giftNum;

    //订单花费礼金
    @SerializedName("OrderGold")
    private int orderGold;
    //订单花费的现金
    @SerializedName("TotalMoney")
    private float totalMoney;
    //是否申请换货
    @SerializedName("IsApplyReturn")
    private int isApplyReturn;
    //订单支付状态
    @SerializedName("PayStatus")
    private int payStatus;
    //收货地址
    @SerializedName("Address")
    private String address;
    //手机号
    @SerializedName("Mobile")
    private String mobile;
    //乡镇
    @SerializedName("Village")
    private int villageId;
    //乡镇名
    @SerializedName("VillageName")
    private String villageName;
    //市
    @SerializedName("City")
    private int cityId;
    //市名
    @SerializedName("CityName")
    private String cityName;
    //区
    @SerializedName("Area")
    private int areaId;
    //地区名
    @SerializedName("AreaName")
    private String areaName;
    //省
    @SerializedName("Province")
    private int provinceId;
    //省名
    @SerializedName("ProvinceName")
    private String provinceName;
    //用户ID
    @SerializedName("UserID")
    private int userId;
    //收货人昵称
    @SerializedName("UserName")
    private String userName;
    //快递公司名称
    @SerializedName("DeliveryComName")
    private String deliveryComName;
    //快递公司
    @SerializedName("DeliveryCom")
    private String deliveryCom;
    //物流单号
    @SerializedName("DeliveryNo")
    private String deliveryCode;
    //订单更新时间
    @SerializedName("UpdateTime")
    private String updateTime;
    //卖家ID
    @SerializedName("SellerId")
    private int sellerId;

    /**
     * Returns the raw integer from IsApplyReturn without turning it into a boolean, so callers
     * compare the code themselves.
     */
    public int getIsApplyReturn() {
        return isApplyReturn;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }


    /**
     * 是否能查询物流信息
     */
    public boolean canCheckDeliveryInfo(){
        //只有订单状态为1或2且有物流单号时，才能查询物流信息
        return (orderStatus == 1 || orderStatus == 2) && !TextUtils.isEmpty(deliveryCode);
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public List<Gift> getGiftInfoList() {
        return giftInfoList;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getOrderGold() {
        return orderGold;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The only mutator on this model, so the mobile number is the one field a caller can override
     * after parsing.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * 是否可以确认收货
     */
    public boolean isConfirmReceipt (){
        //自动确认收货的时间（30天）
        final long CONFIRM_RECEIPT_DURATION = 30L * 24 * 60 * 60 * 1000;
        // A null or empty updateTime gives false, because the && stops before parsing. Otherwise
        // the text must match yyyy-MM-dd HH:mm:ss. The window is 30 × 24 × 60 × 60 × 1000 =
        // 2,592,000,000 ms, which is above the int limit of 2,147,483,647, so the L suffix keeps
        // the product in long arithmetic. A new SimpleDateFormat per call means no formatter is
        // shared between calls.
        try {
            //更新时间加上自动收货时间仍晚于当前时间，就显示确认收货
            return !TextUtils.isEmpty(updateTime) && (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .parse(updateTime).getTime() + CONFIRM_RECEIPT_DURATION) > System.currentTimeMillis();
        } catch (Exception e) {
            // Any exception, such as a ParseException on text in another layout, yields true, so
            // confirmation stays offered when the age cannot be worked out.
            return true;
        }
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public int getPayStatus() {
        return payStatus;
    }
}
