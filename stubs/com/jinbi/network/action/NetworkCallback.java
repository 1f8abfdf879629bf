/*
 * Replacement for the app's HTTP library (com.jinbi.network), which no registry serves: what an
 * action reports to the screen that sent it, always on the main thread.
 */
package com.jinbi.network.action;

public interface NetworkCallback {
    void onStart(NetworkAction action);

    void onProgress(String tag, long receivedBytes, long totalBytes);

    void onSuccess(NetworkAction action, String body);

    void onDownloadSuccess(NetworkAction action, byte[] data);

    void onFailure();
}
