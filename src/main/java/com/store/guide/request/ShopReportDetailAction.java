package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with keys for the shop report detail and for shop user activity. It declares
 * only the forwarding constructor.
 */
public class ShopReportDetailAction extends BaseAction {
    public static final String SHOP_REPORT_DETAIL_KEY = "kxly_shop_report_detail";
    public static final String SHOPUSER_ACTIVITY_KEY = "kxyl_shopuser_activity";

    public ShopReportDetailAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }
}
