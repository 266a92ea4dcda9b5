/*
 * Countdown label driven by one CountDownTimer at a time. start replaces any running timer, and
 * each tick rewrites the text. Detaching from the window cancels the timer just as an explicit
 * cancel call does.
 */
package com.quatatra.etamine.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that counts down to a deadline as HH:mm:ss; cancel stops the timer.
 */
public class MerchantCountDownView extends AppCompatTextView {

    private CountDownTimer mTimer;

    public MerchantCountDownView(Context context) {
        super(context);
    }

    public MerchantCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchantCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(long millisInFuture) {
        // Cancels the previous timer first, so two timers never write into the same text.
        cancel();
        mTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Seconds are floored, so 3,725,999 ms left shows 01:02:05. Hours past 99 simply
                // print more digits.
                setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                setText("00:00:00");
            }
        };
        mTimer.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            // Cleared so that a second cancel, or the one in onDetachedFromWindow, does nothing.
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }
}
