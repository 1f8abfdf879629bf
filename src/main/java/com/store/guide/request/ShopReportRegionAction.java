package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with one shop report region key. fetch simply calls the inherited request
 * using the constructor's callback and cache key.
 */
public class ShopReportRegionAction extends BaseAction {
    public static final String SHOP_REPORT_REGION_KEY = "kxly_shop_report_data_pianqu_index";

    public ShopReportRegionAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
