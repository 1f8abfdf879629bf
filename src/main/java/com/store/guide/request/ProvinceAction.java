package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with two province keys. fetch calls the inherited request directly, and
 * isEnabled is overridden to return false, as in the city and village actions.
 */
public class ProvinceAction extends BaseAction {
    public static final String PCA_PROVINCES_KEY = "pca_provinces";
    public static final String PCA_JD_PROVINCES_KEY = "pca_jd_provinces";

    public ProvinceAction(NetworkCallback handler, String cacheKey) {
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
