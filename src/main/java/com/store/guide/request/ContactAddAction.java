/*
 * BaseAction subclass with a single contact add key. fetch delegates straight to the inherited
 * request using the callback and cache key given.
 */
package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

public class ContactAddAction extends BaseAction {
    public static final String CONTACT_ADD_KEY = "kxyl_contact_add";

    public ContactAddAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
