package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with one task key. fetch simply calls the inherited request using the
 * constructor's arguments.
 */
public class TaskAction extends BaseAction {

    public static final String TASK_KEY = "kxly_task";

    public TaskAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
