/*
 * Keeps a static list of activities registered with addActivity; finishAllActivity finishes those
 * still alive and empties the list, and both are synchronized on the class.
 */
package com.taltevo.android.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activities of one flow, so the flow can close them all at once when it ends.
 */
public class AppManager {

    /**
     * Weak references let a closed activity be collected even while it is still listed.
     */
    private static final List<WeakReference<Activity>> sActivities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (activity != null) {
            sActivities.add(new WeakReference<>(activity));
        }
    }

    public static synchronized void finishAllActivity() {
        for (WeakReference<Activity> ref : sActivities) {
            Activity activity = ref.get();
            // Collected or already finishing activities are skipped.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing means each registration is finished at most once.
        sActivities.clear();
    }
}
