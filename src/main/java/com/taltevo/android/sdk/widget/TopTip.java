/*
 * Shows a TextView, inflated from a layout, at the top of an activity's content frame, and removes
 * it later. The state is static and shared by every activity: one weak reference to the showing
 * view, plus one main-looper Handler with a single dismiss Runnable. Because show always calls
 * dismiss first, at most one tip is up at a time.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;

import java.lang.ref.WeakReference;

/**
 * A one-line message strip shown at the top of the screen, over the content. It goes away after
 * DURATION_MS unless pinned; a new tip replaces the one showing.
 */
public class TopTip {

    public static final long DURATION_MS = 2000;

    public static class Param {
        public String message;
        /** 1 for a warning, 0 (the default) for a notice. */
        public int style;
        /**
         * Keep the tip until dismiss() or the next tip.
         */
        public boolean pin;
    }

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * A weak reference, so this static field does not keep a finished activity's view tree alive.
     */
    private static WeakReference<View> sShowing;

    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending timeout.
     */
    private static final Runnable sDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public static void showTopTip(Activity activity, String message) {
        Param param = new Param();
        param.message = message;
        show(activity, param);
    }

    public static void show(Activity activity, Param param) {
        if (activity == null || activity.isFinishing() || param == null) {
            return;
        }
        // Also cancels the old timer, so it cannot remove the new tip early.
        dismiss();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // The content frame is passed only so the view gets layout params; the tip is attached
        // just below, with top gravity, above the existing content.
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.core_top_tip, content, false);
        view.setText(param.message);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        content.addView(view, lp);
        sShowing = new WeakReference<View>(view);
        if (!param.pin) {
            // A pinned tip posts no timer and stays until dismiss or the next show.
            sHandler.postDelayed(sDismiss, DURATION_MS);
        }
    }

    public static void dismiss() {
        sHandler.removeCallbacks(sDismiss);
        View view = sShowing == null ? null : sShowing.get();
        // The reference is cleared first, so a second dismiss finds nothing and does nothing.
        sShowing = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
