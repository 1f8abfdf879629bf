/*
 * Replacement for the app's HTTP library (com.jinbi.network), which no registry serves: the action
 * as its callback sees it.
 */
package com.jinbi.network.action;

public interface NetworkAction {
    /** The action's key, the second argument of its constructor. */
    String getTag();

    /** Whether the screen shows its loader while the action runs. */
    boolean isShowLoading();

    /** Whether onSuccess hands the body over without the code/msg/data envelope being read. */
    boolean isRawResponse();
}
