/*
 * BaseAction subclass whose constants are keys for listing, defaulting, editing, adding and
 * removing addresses. The constructor only forwards the callback and cache key, and isEnabled is
 * overridden to return false.
 */
package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

public class AddressAction extends BaseAction {
    public static final String ADDR_LIST_KEY = "order_addr_list_jd_or_native";
    public static final String ADDR_ISDEFAULT_KEY = "order_addr_isdefault_jd_or_native";
    public static final String ADDR_EDIT_KEY = "order_addr_edit_jd_or_native";
    public static final String ADDR_ADD_KEY = "order_addr_add_jd_or_native";
    public static final String ADDR_REMOVE_KEY = "order_addr_remove_jd_or_native";

    public AddressAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
