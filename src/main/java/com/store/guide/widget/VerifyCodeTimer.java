/*
 * bind ties the timer to a button and disables it. The CountDownTimer callbacks then rewrite the
 * button's label on each tick and restore it at the end. bind must be called before start, since
 * onTick and onFinish use the bound activity and button.
 */
package com.store.guide.widget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.store.guide.R;

/**
 * Count-down of the send-code button: while it runs the button is disabled and shows the seconds
 * left; at the end it gets its own text back and can be tapped again.
 */
public class VerifyCodeTimer extends CountDownTimer {
    private Activity activity;
    private TextView button;
    private CharSequence buttonText;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void bind(Activity activity, TextView button) {
        this.activity = activity;
        // The text is saved only for a new button. Rebinding the same button in the middle of a
        // count therefore does not save the count-down label as its own text.
        if (this.button != button) {
            this.button = button;
            this.buttonText = button.getText();
        }
        button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isFinishing()) {
            // The seconds are rounded up, so the label never shows 0 before the end: 59,400 ms
            // left shows 60.
            button.setText(activity.getString(R.string.txt_count_down, (int) Math.ceil(millisUntilFinished / 1000.0)));
        }
    }

    @Override
    public void onFinish() {
        button.setText(buttonText);
        button.setEnabled(true);
    }
}
