package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with keys for the manager index data and for two shop report views. fetch
 * calls the inherited request, so any of these keys goes through the same path.
 */
public class ManagerIndexAction extends BaseAction {
    public static final String MANAGER_INDEX_DATA_KEY = "manager_shop_index_data_v2";
    public static final String REPORT_GAILAN_KEY = "kxly_shop_report_gailan";
    public static final String REPORT_DETAIL_KEY = "kxly_shop_report_data_detail";

    public ManagerIndexAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
