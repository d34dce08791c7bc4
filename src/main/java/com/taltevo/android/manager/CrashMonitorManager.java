/*
 * Starts Bugly crash reporting only when the configured app id is not empty, and keeps a scene tag
 * in a static field. sStarted records whether init went ahead, so later Bugly calls are skipped
 * when reporting never started.
 */
package com.taltevo.android.manager;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Crash monitoring through Bugly, started only when a Bugly app id is configured
 * (config_bugly_app_id). Screens reset the scene tag when they show.
 */
public class CrashMonitorManager {

    public static final int SCENE_TAG_NONE = 0;

    private static boolean sStarted;
    private static int sSceneTag = SCENE_TAG_NONE;

    public static void init(Context context) {
        String appId = context.getString(R.string.config_bugly_app_id);
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // Debug mode follows the app's base config and is off when that config is missing.
        boolean debug = ModuleApplication.mBaseConfig != null && ModuleApplication.mBaseConfig.isDebug();
        CrashReport.initCrashReport(context, appId, debug);
        sStarted = true;
    }

    public static boolean isChangeSceneTag(Context context) {
        // True only while the stored tag differs from SCENE_TAG_NONE.
        return sSceneTag != SCENE_TAG_NONE;
    }

    public static void resetBuglySceneTag(Context context) {
        sSceneTag = SCENE_TAG_NONE;
        // The local tag is reset even when Bugly never started; only the call to Bugly is skipped.
        if (sStarted) {
            CrashReport.setUserSceneTag(context, SCENE_TAG_NONE);
        }
    }
}
