package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with one code registration key. fetch simply calls the inherited request
 * using the constructor's arguments.
 */
public class RegisterAction extends BaseAction {

    public static final String CODE_REGISTER_KEY = "user_coderegister_v3";


    public RegisterAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
