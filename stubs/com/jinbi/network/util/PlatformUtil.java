/*
 * Replacement for the app's HTTP library (com.jinbi.network), which no registry serves: the id of
 * the device that the app runs on, as the server's platformID.
 */
package com.jinbi.network.util;

import android.content.Context;
import android.provider.Settings;

public class PlatformUtil {
    public static String getPlatformId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
