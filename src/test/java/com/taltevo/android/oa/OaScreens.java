package com.taltevo.android.oa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.ScreenRule;

import java.time.Duration;

/** Taps on a screen of the oa and punch tests: the row or button that shows a text. */
public final class OaScreens {

    private OaScreens() {
    }

    /**
     * Clicks the nearest clickable view around the first text view showing the text, a moment
     * after the last tap (the app's click listeners drop taps closer than 200 ms).
     */
    public static void tap(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Waits, letting the screen's clock run, until it shows the text (for delayed reveals). */
    public static boolean showsInTime(ScreenRule server, Activity activity, String text) throws InterruptedException {
        return server.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ScreenRule.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
        });
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
