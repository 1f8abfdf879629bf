package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with no keys of its own. Its isEnabled returns true, unlike several sibling
 * actions that return false.
 */
public class DefaultAction extends BaseAction {

    public DefaultAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
