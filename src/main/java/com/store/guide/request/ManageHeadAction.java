package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with one manage head data key. fetch calls the inherited request, using the
 * constructor's callback and cache key.
 */
public class ManageHeadAction extends BaseAction {
    public static final String MANAGE_HEAD_DATA_KEY = "manage_index_head_data";

    public ManageHeadAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
