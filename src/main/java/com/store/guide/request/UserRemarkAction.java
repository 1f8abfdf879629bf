package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass holding two key groups: listing, adding and deleting user remarks, and
 * listing, adding, deleting and updating shop user tags. It declares only the constructor
 * forwarding to BaseAction.
 */
public class UserRemarkAction extends BaseAction {
    public static final String USER_REMARK_LIST_KEY = "user_remark_list";
    public static final String USER_REMARK_ADD_KEY = "user_remark_add";
    public static final String USER_REMARK_DELETE_KEY = "user_remark_delete";

    /**
     * Tag keys kept alongside the remark keys in the same action.
     */
    public static final String SHOPUSER_TAG_LIST_KEY = "shopuser_tag_list";
    public static final String SHOPUSER_TAG_ADD_KEY = "shopuser_tag_add";
    public static final String SHOPUSER_TAG_DELETE_KEY = "shopuser_tag_delete";
    public static final String SHOPUSER_TAG_UPDATE_KEY = "shopuser_tag_update";

    public UserRemarkAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }
}
