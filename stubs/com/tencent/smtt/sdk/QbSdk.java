/*
 * Stand-in for the Tencent X5 web engine, which no registry serves: this replacement hands every
 * page to android.webkit, which needs no set-up.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    /**
     * Does nothing and never calls the callback, unlike Tencent's QbSdk, which loads the X5 core
     * and reports to it.
     */
    public static void initX5Environment(Context context, Object callback) {
    }
}
