package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with one base version key. fetch simply calls the inherited request using
 * the constructor's callback and cache key.
 */
public class VersionAction extends BaseAction {

    public static final String BASE_VERSION_KEY = "base_version_get";


    public VersionAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }

}
