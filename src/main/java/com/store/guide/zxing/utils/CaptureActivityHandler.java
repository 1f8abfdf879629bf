/*
 * Built on the main looper, it starts the decode thread and the preview and asks for the first
 * frame at once. From then on, each frame's result comes back here as a message. A failed decode
 * asks for the next frame. A success goes to the activity and pauses the loop until
 * restart_preview arrives. quit ends the loop for good.
 */
package com.store.guide.zxing.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;
import com.store.guide.R;
import com.store.guide.zxing.activity.CaptureActivity;
import com.store.guide.zxing.camera.CameraManager;

/**
 * Runs the scan on the main thread: starts the preview, has each frame decoded on the decode
 * thread, hands a found code to the activity and waits for restart_preview before scanning on.
 */
public class CaptureActivityHandler extends Handler {
    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final DecodeThread decodeThread;
    private boolean running = true;

    /**
     * @param decodeMode DecodeThread.BARCODE_MODE, QRCODE_MODE or both (ALL_MODE).
     */
    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(activity, decodeMode);
        decodeThread.start();
        cameraManager.startPreview();
        requestFrame();
    }

    private void requestFrame() {
        cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    }

    @Override
    public void handleMessage(Message message) {
        // After quit, messages still on their way are ignored.
        if (!running) {
            return;
        }
        if (message.what == R.id.restart_preview) {
            requestFrame();
        } else if (message.what == R.id.decode_succeeded) {
            activity.handleDecode((Result) message.obj, message.getData());
        } else if (message.what == R.id.decode_failed) {
            requestFrame();
        }
    }

    /**
     * Stops the preview and the decode thread; later messages are dropped.
     */
    public void quit() {
        running = false;
        cameraManager.stopPreview();
        // The quit message is queued behind any frame already sent, so that frame is decoded
        // before the thread stops.
        decodeThread.getHandler().obtainMessage(R.id.quit).sendToTarget();
        try {
            // Waits at most 500 ms for the thread, so a slow decode cannot hold up the main thread
            // for long.
            decodeThread.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Results the decode thread posted before it stopped are removed, so none of them reaches
        // the activity.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.restart_preview);
    }
}
