package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with three shop report keys: data by subsegment, plain data and the second
 * detail view. fetch calls the inherited request directly, so the key chosen at construction
 * decides which one is used.
 */
public class ShopReportDataAction extends BaseAction {
    public static final String REPORT_BY_SUBSEGMENT_KEY = "kxly_shop_report_data_by_subsegment";
    public static final String REPORT_DATA_KEY = "kxly_shop_report_data";
    public static final String REPORT_DETAIL2_KEY = "kxly_shop_report_data_detail2_v2";

    public ShopReportDataAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
