package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with keys for this month's data and this month's top five. fetch calls the
 * inherited request whichever of the two keys is used.
 */
public class ThisMonthDataAction extends BaseAction {
    public static final String THISMONTH_DATA_KEY = "manager_index_thismonth_data";
    public static final String THISMONTH_TOPFIVE_KEY = "manager_index_thismonth_topfive_data";

    public ThisMonthDataAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
