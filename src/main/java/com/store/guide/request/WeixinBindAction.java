package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with keys to bind and unbind Weixin. It declares only the constructor, which
 * forwards the callback and cache key.
 */
public class WeixinBindAction extends BaseAction {

    public static final String BIND_WEIXIN_KEY = "kxly_user_bind_weixin";
    public static final String UNBIND_WEIXIN_KEY = "kxly_user_unbind_weixin";

    public WeixinBindAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

}
