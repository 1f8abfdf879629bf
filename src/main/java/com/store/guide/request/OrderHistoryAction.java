package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with four order keys: history and info for the current account, and the
 * matching history and info for shop users. It declares only the forwarding constructor.
 */
public class OrderHistoryAction extends BaseAction {

    public static final String ORDER_HISTORY_KEY = "order_history_kxyl";
    public static final String ORDER_INFO_V2_KEY = "order_info_v2";
    public static final String SHOPUSER_ORDER_HISTORY_KEY = "order_history_shopuser";
    public static final String SHOPUSER_ORDER_INFO_KEY = "order_info_shopuser";

    public OrderHistoryAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }


}
