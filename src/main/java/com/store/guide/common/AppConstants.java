package com.store.guide.common;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants.
 */
public class AppConstants {
    /**
     * Where images that the user saves go, ending in a separator.
     */
    public static final String IMAGE_SAVE_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getPath() + File.separator + "StoreGuide" + File.separator;
}
