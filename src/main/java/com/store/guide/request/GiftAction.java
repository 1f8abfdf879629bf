package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with gift info, stock and QR keys. It adds no fetch method and overrides
 * isEnabled to return false.
 */
public class GiftAction extends BaseAction {
    public static final String GIFT_INFO_KEY = "gift_info_v3";
    public static final String GIFT_STOCK_KEY = "gift_stock";
    public static final String GIFT_QR_KEY = "gift_qr";

    public GiftAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
