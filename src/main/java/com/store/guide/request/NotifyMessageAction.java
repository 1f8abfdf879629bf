package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with keys to get notify messages, mark them read and count unread ones. It
 * adds nothing beyond the constructor forwarding the callback and cache key.
 */
public class NotifyMessageAction extends BaseAction {

    public static final String NOTIFY_GET_KEY = "user_get_notifymessage_tuiguangbao";
    public static final String NOTIFY_READ_UPDATE_KEY = "user_update_read_notifymessage_tuiguangbao";
    public static final String NOTIFY_UNREAD_COUNT_KEY = "user_get_unreadedcount_notifymessage_tuiguangbao";


    public NotifyMessageAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }
}
