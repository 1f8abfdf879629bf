package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass holding clerk list, get and update keys. It adds no methods, so callers use
 * only what BaseAction offers.
 */
public class ClerkAction extends BaseAction {
    public static final String CLERK_LIST_KEY = "kxyl_clerk_list";
    public static final String CLERK_GET_KEY = "kxyl_clerk_get";
    public static final String CLERK_UPDATE_KEY = "kxyl_clerk_update";

    public ClerkAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }
}
