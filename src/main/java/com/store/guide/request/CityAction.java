package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with two city keys. fetch calls the inherited request directly, and
 * isEnabled is overridden to return false.
 */
public class CityAction extends BaseAction {
    public static final String PCA_CITYS_KEY = "pca_citys";
    public static final String PCA_JD_CITYS_KEY = "pca_jd_citys";

    public CityAction(NetworkCallback handler, String cacheKey) {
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
