/*
 * Carries a withdrawal response: QR image URL, seller name, amount and cash order code. It also
 * holds two fields that callers set after parsing, a QR bitmap and a reload flag.
 */
package com.store.guide.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

/**
 * 红包提现信息数据模型
 *
 */

public class RedPacketWithdrawModel extends BaseModel {
    @SerializedName("qrimgurl")
    private String qrCodeImageUrl;

    @SerializedName("name")
    private String sellerName;

    @SerializedName("money")
    private float withdrawCash;

    @SerializedName("cash_ordercode")
    private String cashOrderCode;

    /**
     * Has no SerializedName and starts null until setQrCodeBitmap stores a Bitmap.
     */
    private Bitmap qrCodeBitmap;

    /**
     * Starts false, and only setReload changes it.
     */
    private boolean isReload;

    public String getQrCodeImageUrl() {
        return qrCodeImageUrl;
    }

    public String getSellerName() {
        return sellerName;
    }

    public float getWithdrawCash() {
        return withdrawCash;
    }

    public String getCashOrderCode() {
        return cashOrderCode;
    }

    public Bitmap getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    public void setQrCodeBitmap(Bitmap qrCodeBitmap) {
        this.qrCodeBitmap = qrCodeBitmap;
    }

    public boolean isReload() {
        return isReload;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }
}
