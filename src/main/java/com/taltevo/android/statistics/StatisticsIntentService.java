package com.taltevo.android.statistics;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Records usage statistics off the main thread. Action ACTION_APP_START counts an app start.
 */
public class StatisticsIntentService extends JobIntentService {

    public static final int JOB_ID = StatisticsIntentService.class.hashCode();
    public static final String KEY_ACTION = "key_action";
    public static final int ACTION_APP_START = 0;

    public static void startService(Context context, int action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_ACTION, action);
        enqueueWork(context, StatisticsIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        switch (intent.getIntExtra(KEY_ACTION, -1)) {
            case ACTION_APP_START:
                StatisticsUtils.logEvent(getApplicationContext(), StatisticsUtils.EVENT_APP_START);
                break;
        }
    }
}
