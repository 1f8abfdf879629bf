package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with keys for single and batch gold additions and for the batch result.
 * fetch calls the inherited request without adding anything.
 */
public class GoldAddAction extends BaseAction {
    public static final String GOLD_ADD_V2_KEY = "gold_add_v2";
    public static final String GOLD_ADD_BATCH_KEY = "gold_add_batch";
    public static final String GOLD_ADD_BATCH_RESULT_KEY = "gold_add_batch_result";


    public GoldAddAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }

}
