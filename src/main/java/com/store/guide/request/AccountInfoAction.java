package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

public class AccountInfoAction extends BaseAction {
    /**
     * Values of "auto_manager_shopuser", how kxyl_account_info_v2 logs in: with the typed code,
     * back as the manager, as the manager's own seller account, or as one of the manager's sellers.
     */
    public static final int LOGIN_BY_CODE = 0;
    public static final int LOGIN_BACK_TO_MANAGER = 1;
    public static final int LOGIN_MANAGER_AS_SELLER = 2;
    public static final int LOGIN_AS_SELLER = 3;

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
