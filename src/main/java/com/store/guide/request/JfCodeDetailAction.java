package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with one jfcode detail key. It declares no methods beyond the constructor
 * that forwards to BaseAction.
 */
public class JfCodeDetailAction extends BaseAction {

    public static final String JFCODE_DETAIL_KEY = "jfcode_detail";

    public JfCodeDetailAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

}
