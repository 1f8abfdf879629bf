package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with keys for express info and the other shipping lookup. fetch calls the
 * inherited request unchanged, and isEnabled is overridden to return false.
 */
public class ExpressAction extends BaseAction {
    public static final String JD_EMS_KEY = "order_jd_ems";
    public static final String EXPRESS_INFO_KEY = "order_express_info";

    public ExpressAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
