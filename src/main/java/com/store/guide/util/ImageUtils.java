/*
 * Draws a view onto a new bitmap and writes bitmaps to PNG files. It then asks the media scanner
 * to index each file so that it shows in the gallery.
 */
package com.store.guide.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Turns views into images and saves images where the gallery finds them.
 */
public class ImageUtils {

    /**
     * The view as it is drawn now, at its laid-out size.
     */
    public static Bitmap viewToBitmap(View view) {
        // createBitmap throws for zero sizes, so a view not yet laid out gives a 1 by 1 blank
        // image instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // Draws the view and its children onto the bitmap's canvas as they are at this moment.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG file at the path given, making its folder as needed, and tells
     * the gallery of it. False when it can't be written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File file = new File(fileName);
        File folder = file.getParentFile();
        // A folder that is missing and can't be made gives false before any file is opened.
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        // Runs after the stream is closed, so the scanner sees the whole file; the scan runs in
        // the background and its result is not awaited.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        return true;
    }
}
