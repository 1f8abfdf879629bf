/*
 * BaseAction subclass grouping four keys: hongbao, its cash action, the jf log and cash info. It
 * declares no methods beyond the forwarding constructor.
 */
package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

public class HongbaoAction extends BaseAction {
    public static final String HONGBAO_KEY = "kxly_user_hongbao";
    public static final String AYD_JF_LOG_KEY = "kxly_user_ayd_jf_log";
    public static final String HONGBAO_CASH_KEY = "kxly_user_hongbao_cash";
    public static final String CASH_INFO_KEY = "kxly_user_get_cashoinfo";

    public HongbaoAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }
}
