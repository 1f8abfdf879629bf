/*
 * BaseAction subclass with one clerk shop list key. fetch delegates straight to the inherited
 * request using the constructor's callback and cache key.
 */
package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

public class ClerkShopListAction extends BaseAction {

    public static final String CLERK_SHOP_LIST_KEY = "kxyl_clerk_shop_list";


    public ClerkShopListAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
