package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

public class AccountInfoAction extends BaseAction {
    /**
     * Four consecutive status values, 0 through 3.
     */
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;

    public static final String ACCOUNT_INFO_KEY = "kxyl_account_info_v2";
    public static final String COURSE_KEY = "kxyl_course";

    public AccountInfoAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }

    /**
     * Always false. fetch in this class calls request() without checking it.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }
}
