package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with the mall channel key. It has no fetch method and overrides isEnabled to
 * return false.
 */
public class MallChannelAction extends BaseAction {
    public static final String MALL_CHANNEL_KEY = "mall_channel";

    public MallChannelAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
