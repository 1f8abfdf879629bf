package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with keys to get and update a shop remark. fetch calls the inherited request
 * the same way whichever key is used.
 */
public class ShopRemarkAction extends BaseAction {
    public static final String SHOP_REMARK_GET_KEY = "kxyl_shop_remark_get";
    public static final String SHOP_REMARK_UPDATE_KEY = "kxyl_shop_remark_update";

    public ShopRemarkAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
