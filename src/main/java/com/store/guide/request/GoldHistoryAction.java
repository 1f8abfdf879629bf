/*
 * BaseAction subclass with one gold history key. fetch simply calls the inherited request, using
 * the constructor's callback and cache key.
 */
package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

public class GoldHistoryAction extends BaseAction {

    public static final String GOLD_HISTORY_KEY = "user_goldhistory_kxyl";


    public GoldHistoryAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
