/*
 * Every method opens the private preferences file named by NAME, and every write goes through
 * apply, which saves to disk in the background.
 */
package com.store.guide.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's shared preferences. A null string removes the key.
 */
public class PreferenceUtils {
    private static final String NAME = "store_guide";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        if (value == null) {
            // Removing the key on null means a later read finds nothing rather than the old value.
            preferences(context).edit().remove(key).apply();
        } else {
            preferences(context).edit().putString(key, value).apply();
        }
    }

    public static void put(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never stored reads as false.
        return preferences(context).getBoolean(key, false);
    }
}
