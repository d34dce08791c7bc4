/*
 * Shows a short Toast and, for durations over 2000 ms, calls show again every 2000 ms on the main
 * looper until the requested time, counted from the first show, has passed.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A toast shown for a given number of milliseconds (0 means the short default), re-shown until
 * that time has passed.
 */
public class CustomToast {

    private final Toast mToast;
    private final long mDuration;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private CustomToast(Context context, CharSequence text, long duration) {
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        mDuration = duration;
    }

    public static CustomToast makeText(Context context, CharSequence text, long duration) {
        return new CustomToast(context, text, duration);
    }

    public void show() {
        mToast.show();
        // Durations of 2000 ms or less, 0 included, give one short toast.
        if (mDuration > 2000L) {
            final long end = System.currentTimeMillis() + mDuration;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For example, with 5000 ms the toast is shown again at about 2000 and 4000
                    // ms, and the check at about 6000 ms ends the chain.
                    if (System.currentTimeMillis() < end) {
                        mToast.show();
                        mHandler.postDelayed(this, 2000L);
                    }
                }
            }, 2000L);
        }
    }
}
