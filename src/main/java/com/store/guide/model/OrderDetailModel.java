/*
 * Maps an order's details from JSON: codes, status, recipient, address given both as region ids
 * and names, money, timestamps, and a list of sub-orders. Each sub-order carries its own shipment
 * codes and gift list. Two derived checks use status and timestamps: whether delivery tracking can
 * be looked up, and whether the 30-day receipt window is still open.
 */
package com.store.guide.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;
import com.store.guide.model.module.data.Gift;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unused")
public class OrderDetailModel extends BaseModel {
    @SerializedName("OrderID")
    private int orderId;
    @SerializedName("OrderCode")
    private String orderCode;
    @SerializedName("OrderStatusName")
    private String orderStatusName;
    /**
     * IsChaiDan is read into isMultiOrder; orderList then holds one OrderModel per part.
     */
    @SerializedName("IsChaiDan")
    private boolean isMultiOrder;
    @SerializedName("GiftInfoList")
    private List<OrderModel> orderList;
    @SerializedName("OrderGold")
    private int orderGold;
    @SerializedName("GiftNum")
    private int giftNum;
    @SerializedName("DeliveryCom")
    private String deliveryCom;
    @SerializedName("DeliveryNo")
    private String deliveryCode;
    @SerializedName("DeliveryComName")
    private String deliveryComName;

    @SerializedName("UserID")
    private int userId;
    @SerializedName("UserName")
    private String userName;

    @SerializedName("Mobile")
    private String mobile;
    /**
     * The numeric region ids sit beside the matching name fields below; the ids come from keys
     * without an "ID" suffix.
     */
    @SerializedName("Province")
    private int provinceId;
    @SerializedName("City")
    private int cityId;
    @SerializedName("Area")
    private int areaId;
    @SerializedName("Village")
    private int villageId;
    @SerializedName("ProvinceName")
    private String provinceName;
    @SerializedName("CityName")
    private String cityName;
    @SerializedName("AreaName")
    private String areaName;
    @SerializedName("VillageName")
    private String villageName;

    @SerializedName("SellerId")
    private int sellerId;
    @SerializedName("Address")
    private String address;

    @SerializedName("TotalMoney")
    private float totalMoney;

    @SerializedName("OrderStatus")
    private int orderStatus;

    @SerializedName("PayStatus")
    private int payStatus;

    @SerializedName("IsApplyReturn")
    private int isApplyReturn;

    @SerializedName("IsSucceed")
    private boolean isSucceed;

    @SerializedName("CreateTime")
    private String createTime;

    @SerializedName("UpdateTime")
    private String updateTime;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * Both parts must hold: status 1 or 2, and a non-empty delivery number. Status 2 with a null
     * or "" number gives false, and so does status 3 with a number.
     */
    public boolean canCheckDeliveryInfo() {
        return (orderStatus == 1 || orderStatus == 2) && !TextUtils.isEmpty(deliveryCode);
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public boolean isMultiOrder() {
        return isMultiOrder;
    }

    public List<OrderModel> getOrderList() {
        return orderList;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getOrderGold() {
        return orderGold;
    }

    public String getDeliveryCom() {
        return deliveryCom;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public String getDeliveryComName() {
        return deliveryComName;
    }

    public int getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getVillageId() {
        return villageId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getVillageName() {
        return villageName;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    // true while the last update lies less than 30 days back
    public boolean isConfirmReceipt() {
        // 30L keeps the product in long arithmetic. In int, 30*24*60*60*1000 = 2,592,000,000 would
        // overflow past 2,147,483,647. An empty updateTime gives false, while a parse failure is
        // caught and gives true.
        try {
            return !TextUtils.isEmpty(updateTime) && (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(updateTime).getTime() + (30L * 24 * 60 * 60 * 1000)) > System.currentTimeMillis();
        } catch (Exception e) {
            return true;
        }
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * Returns the raw int from IsApplyReturn, not a boolean, despite the "is" prefix.
     */
    public int isApplyReturn() {
        return isApplyReturn;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    /**
     * One part of the order: a logistics node id, a bill code, an EMS order code and the gifts
     * shipped in it.
     */
    public class OrderModel extends BaseModel {
        @SerializedName("WuliuNodeID")
        private int deliveryId;
        @SerializedName("BillCode")
        private String billCode;
        @SerializedName("EMSOrderCode")
        private String emsOrderCode;
        @SerializedName("GiftList")
        private List<Gift> giftList;

        public int getDeliveryId() {
            return deliveryId;
        }

        public String getBillCode() {
            return billCode;
        }

        public String getEmsOrderCode() {
            return emsOrderCode;
        }

        public List<Gift> getGiftList() {
            return giftList;
        }
    }
}
