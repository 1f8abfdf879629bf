package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass collecting eight keys for return visits. They cover new customers at one
 * day, seven days and rebuy, sleeping and monthly customers, a user's buy list, and listing and
 * inserting visit records. It adds no methods, so each request goes through BaseAction with the
 * callback and cache key given to the constructor.
 */
public class ReturnVisitAction extends BaseAction {
    public static final String NEW_CUSTOMER_1DAY_KEY = "kxly_return_visit_new_customer_1day";
    public static final String NEW_CUSTOMER_7DAY_KEY = "kxly_return_visit_new_customer_7day";
    public static final String NEW_CUSTOMER_REBUY_KEY = "kxly_return_visit_new_customer_rebuy";
    public static final String SLEEP_KEY = "kxly_return_visit_sleep";
    public static final String MONTH_KEY = "kxly_return_visit_month";
    public static final String USER_BUY_LIST_KEY = "kxly_user_buy_list";
    public static final String RETURN_VISIT_LIST_KEY = "kxyl_return_visit_list";
    public static final String RETURN_VISIT_INSERT_KEY = "kxyl_return_visit_insert";

    public ReturnVisitAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }
}
