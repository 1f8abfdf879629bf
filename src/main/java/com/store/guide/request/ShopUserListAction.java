package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with keys for the shop user jinbi list and its sorted form, for checking
 * whether a user exists, and for more user info. It declares only the constructor forwarding to
 * BaseAction.
 */
public class ShopUserListAction extends BaseAction {

    public static final String SHOPUSER_JINBI_LIST_KEY = "kxyl_shopuser_jinbiuserlist";
    public static final String USER_EXISTS_KEY = "user_is_exists";
    public static final String USER_INFO_MORE_KEY = "user_info_more";
    public static final String SHOPUSER_JINBI_LIST_SORTS_KEY = "kxyl_shopuser_jinbiuserlist_sorts";


    public ShopUserListAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }
}
