package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with one shop edit key. fetch calls the inherited request, using the
 * callback and cache key passed in.
 */
public class ShopEditAction extends BaseAction {

    public static final String SHOPER_EDIT_KEY  = "kxyl_shoper_edit";


    public ShopEditAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }

}
