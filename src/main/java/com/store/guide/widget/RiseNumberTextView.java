/*
 * Each animateNumber call builds a new animator whose update listener writes the current value
 * into the text. start then applies the duration and runs that animator. So animateNumber must
 * come before start, and setDuration must come before start to take effect.
 */
package com.store.guide.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text that counts from one number to another. It shows plain numerals (decimals with two places)
 * so that its text can be read back as a number.
 */
public class RiseNumberTextView extends TextView {
    private long duration = 1000;
    private ValueAnimator animator;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void animateNumber(int from, int to) {
        animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values, which are shown without grouping separators, for
                // example 1234.
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
    }

    public void animateNumber(float from, float to) {
        animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Locale.US keeps the decimal point a dot whatever the device language: 3.14159
                // shows as 3.14.
                setText(String.format(Locale.US, "%.2f", (Float) animation.getAnimatedValue()));
            }
        });
    }

    public void start() {
        animator.setDuration(duration);
        animator.start();
    }
}
