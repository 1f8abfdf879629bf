/*
 * A HandlerThread that owns one zxing reader, set up once with the formats chosen by the mode
 * bits. Frames arrive as decode messages on its handler, are turned to portrait, cut to the
 * activity's crop rectangle and decoded. Each frame then produces one success or failure message
 * to the activity's handler, if the activity has one. A quit message ends the thread's looper.
 */
package com.store.guide.zxing.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.store.guide.R;
import com.store.guide.zxing.activity.CaptureActivity;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Decodes preview frames with zxing, inside the activity's crop rectangle, and reports
 * decode_succeeded (with the Result) or decode_failed to the activity's handler.
 */
public class DecodeThread extends HandlerThread {
    /**
     * These are bit flags, so modes combine with |, and ALL_MODE has both bits set.
     */
    public static final int BARCODE_MODE = 0x100;
    public static final int QRCODE_MODE = 0x200;
    public static final int ALL_MODE = BARCODE_MODE | QRCODE_MODE;

    private final CaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private Handler handler;

    DecodeThread(CaptureActivity activity, int decodeMode) {
        super("decode");
        this.activity = activity;
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        // BARCODE_MODE adds the nine one-dimensional formats and QRCODE_MODE adds QR_CODE. With
        // neither bit set, the set stays empty.
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                    BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
    }

    /**
     * The handler is made on first use, and synchronized so that callers on other threads share
     * one handler. getLooper waits until the thread has started and prepared its looper.
     */
    synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == R.id.decode) {
                        decode((byte[]) message.obj, message.arg1, message.arg2);
                    } else if (message.what == R.id.quit) {
                        quit();
                    }
                }
            };
        }
        return handler;
    }

    /**
     * The frame is landscape; turned a quarter to portrait, it matches the screen and the crop
     * rectangle.
     */
    private void decode(byte[] data, int width, int height) {
        // Only the first width * height bytes are copied, which is the frame's luminance plane;
        // colour is not needed to decode.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel (x, y) moves to row x, column height - y - 1 of a frame that is height
                // wide. With width 4 and height 3, the top-left pixel (0, 0) lands at index 2, the
                // end of the first row.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Rect crop = activity.getCropRect();
        if (crop == null) {
            // Without a crop rectangle, the whole turned frame is scanned: height wide and width
            // tall.
            crop = new Rect(0, 0, height, width);
        }
        Result result = null;
        try {
            // Width and height are swapped here because the buffer is now in portrait order.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width,
                    crop.left, crop.top, crop.width(), crop.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // No code in this frame, or a crop outside it: the next frame is tried.
        } finally {
            // The reader is reset after each attempt, so state from one frame does not carry into
            // the next.
            reader.reset();
        }
        Handler target = activity.getHandler();
        // With no activity handler the result is dropped, and no further frame is requested.
        if (target != null) {
            Message.obtain(target, result != null ? R.id.decode_succeeded : R.id.decode_failed, result).sendToTarget();
        }
    }
}
