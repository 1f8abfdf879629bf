package com.store.guide.request;

import com.jinbi.network.action.NetworkCallback;
import com.jinbi.network.action.BaseAction;

/**
 * BaseAction subclass with one task finish key. fetch calls the inherited request, using the
 * callback and cache key given at construction.
 */
public class TaskFinishAction extends BaseAction {

    public static final String TASK_FINISH_KEY = "kxyl_task_finish";

    public TaskFinishAction(NetworkCallback handler, String cacheKey) {
        super(handler, cacheKey);
    }

    public void fetch() {
        request();
    }
}
