package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with keys to get, delete and update babies. fetch, reload and refresh each
 * call the same inherited request, so they differ only in name at the call site. isEnabled returns
 * false.
 */
public class BabyAction extends BaseAction {

    public static final String GET_BABYS_KEY = "user_get_babys";
    public static final String DELETE_BABY_KEY = "user_delete_baby";
    public static final String UPDATE_BABY_KEY = "user_update_baby_v2";


    public BabyAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }

    public void reload() {
        request();
    }

    public void refresh() {
        request();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
