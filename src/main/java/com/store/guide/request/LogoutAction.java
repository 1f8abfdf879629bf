package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with only the logout key. It adds no methods, so requests go through
 * BaseAction itself.
 */
public class LogoutAction extends BaseAction {

    public static final String ACCOUNT_LOGOUT_KEY = "kxyl_account_logout";

    public LogoutAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }
}
