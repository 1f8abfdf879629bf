/*
 * BaseAction subclass with a single order creation key. fetch simply calls the inherited request,
 * using the callback and cache key passed at construction.
 */
package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

public class CreateOrderAction extends BaseAction {
    public static final String CREATE_ORDER_KEY = "shoper_create_order";

    public CreateOrderAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
