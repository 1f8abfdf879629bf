package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with one shop user info key. fetch calls the inherited request directly, and
 * isEnabled is overridden to return false.
 */
public class ShopUserInfoAction extends BaseAction {
    public static final String SHOPUSER_INFO_KEY = "kxyl_shopuer_info";

    public ShopUserInfoAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
