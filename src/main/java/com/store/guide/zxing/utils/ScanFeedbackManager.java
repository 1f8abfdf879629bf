/*
 * Ties a tone and an inactivity timer to the activity's lifecycle. onResume creates the tone if
 * the ringer is normal and starts the timer. Each onScan beeps and restarts the timer, onPause
 * stops it, and shutdown stops it and frees the tone. The timer posts to the main looper, so the
 * activity is finished on the main thread.
 */
package com.store.guide.zxing.utils;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

/**
 * Beeps on each scan, unless the phone is silent, and closes the scanner after five minutes
 * without one.
 */
public class ScanFeedbackManager {
    /**
     * 5 × 60 × 1000 = 300,000 ms; the L suffix keeps the product a long.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishActivity = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };
    private ToneGenerator toneGenerator;

    public ScanFeedbackManager(Activity activity) {
        this.activity = activity;
    }

    public void onResume() {
        AudioManager audio = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
        // The tone generator is made only once, so resuming again keeps the same one.
        if (toneGenerator == null && audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            // Volume 80 on ToneGenerator's 0 to 100 scale, played on the music stream.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        }
        restartTimer();
    }

    public void onPause() {
        handler.removeCallbacks(finishActivity);
    }

    public void onScan() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        restartTimer();
    }

    public void shutdown() {
        handler.removeCallbacks(finishActivity);
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    private void restartTimer() {
        // Removing first keeps at most one finish pending, so each restart pushes the deadline a
        // full five minutes ahead.
        handler.removeCallbacks(finishActivity);
        handler.postDelayed(finishActivity, INACTIVITY_DELAY_MS);
    }
}
