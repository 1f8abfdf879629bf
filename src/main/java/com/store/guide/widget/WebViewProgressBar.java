/*
 * Holds one progress value, which onDraw turns into a filled rectangle. setNormalProgress sets the
 * value at once, while animateProgress moves it step by step and can report when it arrives. Both
 * cancel the previous animation first, so only one animator changes the value at a time.
 */
package com.store.guide.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.store.guide.R;

/**
 * Thin page-load bar drawn as a filled share of its width, from 0 to 100.
 */
public class WebViewProgressBar extends View {
    private final Paint paint = new Paint();
    /**
     * Progress in percent, from 0 to 100, read by onDraw.
     */
    private int progress;
    private ValueAnimator animator;

    public interface OnProgressFinishedListener {
        void onFinished();
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.app_blue));
    }

    /**
     * Shows the progress at once, stopping any animation.
     */
    public void setNormalProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * Moves from the current progress to the target over the given time, then calls the listener.
     */
    public void animateProgress(int target, long duration, final OnProgressFinishedListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the value shown now, so a run that is cut short and replaced
        // continues from where the bar stands.
        animator = ValueAnimator.ofInt(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // The flag belongs to each animation's own listener, so a cancel marks only that run.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animator still gets onAnimationEnd after onAnimationCancel. The flag
                // keeps the listener from firing for a run that never reached its target.
                if (!cancelled && listener != null) {
                    listener.onFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps small shares visible: with a width of 1080 and progress 45, the bar
        // ends at 486 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
