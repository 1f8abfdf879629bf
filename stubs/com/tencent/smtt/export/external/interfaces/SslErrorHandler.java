/*
 * Stand-in for the Tencent X5 web engine's SSL error handler, handing on to android.webkit's.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
