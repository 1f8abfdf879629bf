package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with one key for all jf logs. fetch calls the inherited request directly.
 */
public class JfLogAction extends BaseAction {
    public static final String ALL_JF_LOG_KEY = "get_all_jf_log";

    public JfLogAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
