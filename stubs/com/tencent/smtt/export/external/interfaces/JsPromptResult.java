/*
 * Stand-in for the Tencent X5 web engine's type of that name; the app only passes it on.
 */
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult {
}
