/*
 * BaseAction subclass with two area keys. fetch just calls the inherited request, and isEnabled
 * returns false.
 */
package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

public class AreaAction extends BaseAction {

    public static final String PCA_AREAS_KEY = "pca_areas";
    public static final String PCA_JD_AREAS_KEY = "pca_jd_areas";

    public AreaAction(NetworkCallback handler, String cacheKey) {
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
