package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with two village keys. fetch calls the inherited request directly, and
 * isEnabled is overridden to return false, as in the province and city actions.
 */
public class VillageAction extends BaseAction {
    public static final String PCA_VILLAGES_KEY = "pca_villages";
    public static final String PCA_JD_VILLAGES_KEY = "pca_jd_villages";

    public VillageAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
