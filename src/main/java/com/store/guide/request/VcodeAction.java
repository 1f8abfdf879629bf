package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with two verification code keys. fetch calls the inherited request,
 * whichever key was given at construction.
 */
public class VcodeAction extends BaseAction {

    public static final String GET_VCODE_KEY = "user_get_vcode";
    public static final String GET_VCODE_V2_KEY = "user_get_vcode_v2";


    public VcodeAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
