/*
 * Wraps an Android CountDownTimer and forwards its tick and finish callbacks to the subclass's
 * abstract methods; start and stop map to the inner timer's start and cancel.
 */
package com.taltevo.android.sdk.widget.countdownview;

import android.os.CountDownTimer;

/**
 * A count-down whose ticks and end its subclass hears; stop ends it early without an end call.
 */
public abstract class CustomCountDownTimer {

    private final CountDownTimer mTimer;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        // The inner timer is built once, so the duration and the interval are fixed for the life
        // of this object.
        mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CustomCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CustomCountDownTimer.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        mTimer.start();
    }

    public void stop() {
        // Cancelling stops further ticks, and onFinish is not called.
        mTimer.cancel();
    }
}
