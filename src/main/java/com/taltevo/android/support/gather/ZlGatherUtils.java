package com.taltevo.android.support.gather;

import android.content.Context;

import com.taltevo.android.sdk.gater.ZlGatherSDK;
import com.taltevo.rest.launchpadbase.AppDTO;

/**
 * The events the app hands to {@link ZlGatherSDK}.
 */
public class ZlGatherUtils {

    public static final String EVENT_LAUNCHPAD_APP_CLICKED = "launchpad_app_clicked";

    /**
     * A tap on a launchpad app, counted by the app's id (its name when it has none).
     */
    public static void trackLaunchpadAppClicked(Context context, AppDTO appDTO) {
        if (appDTO == null) {
            return;
        }
        ZlGatherSDK.track(context, EVENT_LAUNCHPAD_APP_CLICKED,
                appDTO.getAppId() != null ? String.valueOf(appDTO.getAppId()) : appDTO.getName());
    }
}
