/*
 * Owns one Camera object, guarded by this instance's lock, with a previewing flag so that starting
 * and stopping the preview each happen only once. Calls go in this order: openDriver,
 * startPreview, requestPreviewFrame for each frame wanted, then stopPreview and closeDriver.
 * openDriver also records the chosen preview size, and each frame request passes that size on so
 * the decoder knows the frame's dimensions.
 */
package com.store.guide.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera, shown in portrait, and its preview frames handed to a decoder one at a time.
 */
@SuppressWarnings("deprecation")
public class CameraManager {
    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera on the surface, with the preview size closest to the screen's.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // An open camera is reused, so a second call only rebinds the surface and resets the
        // parameters.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                // Camera.open returns null on devices that have no back camera.
                throw new IOException("No camera");
            }
        }
        camera.setPreviewDisplay(holder);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = bestPreviewSize(parameters);
        parameters.setPreviewSize(size.width, size.height);
        camera.setParameters(parameters);
        // Turns the shown preview a quarter turn for portrait. Frames passed to the preview
        // callback stay in landscape order.
        camera.setDisplayOrientation(90);
        cameraResolution = new Point(size.width, size.height);
    }

    private Camera.Size bestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // The camera's current preview size is the answer when the camera lists no sizes.
        Camera.Size best = parameters.getPreviewSize();
        if (sizes == null) {
            return best;
        }
        // The camera's frames are landscape, so its width stands for the screen's height.
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // The score is the sum of both side gaps. On a 1080 x 1920 screen, 1920 x 1080 scores
            // 0 and 1280 x 720 scores 640 + 360 = 1000. The strict less-than keeps the first of
            // equal scores.
            int diff = Math.abs(size.width - screen.heightPixels) + Math.abs(size.height - screen.widthPixels);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // Releasing the camera ends any preview, so the flag is reset along with it.
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // The pending one-shot callback is removed first, so no frame is handed out after the
            // stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to the handler as the message's obj, with its width and height
     * as arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            // The callback is one-shot: each call delivers one frame, so the receiver must ask
            // again to keep scanning. Nothing happens while the camera is closed or not
            // previewing.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // Decoding then runs on the handler's thread rather than in this callback.
                    handler.obtainMessage(message, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                }
            });
        }
    }

    /**
     * The preview size in the camera's landscape terms: x is its width, y its height.
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }
}
