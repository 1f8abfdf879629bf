/*
 * Plain stand-in for Tencent XG push, a push service that is not rebuilt.
 */
package com.tencent.android.tpush;

import android.app.Activity;

public class XGPushManager {
    public static void onActivityStoped(Activity activity) {
    }
}
