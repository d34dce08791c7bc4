/*
 * Builds the launchpad apps request and, on a background reply, wraps the returned apps with
 * LaunchPadApp.wrap and stores them through LaunchPadAppsCache.update, keyed by getApiKey(), so
 * the cache entry follows whatever api key the base computes for this request.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsRestResponse;

/**
 * 首页卡片中的应用: the apps are kept in LaunchPadAppsCache under the request's api key, where the
 * navigator reads them.
 */
public class ListLaunchPadAppsRequest extends RestRequestBase {

    public ListLaunchPadAppsRequest(Context context, Object command) {
        super(context, command);
        setApi("/launchpadbase/listLaunchPadApps");
        setResponseClazz(ListLaunchPadAppsRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListLaunchPadAppsRestResponse restResponse = (ListLaunchPadAppsRestResponse) getRestResponse();
        // All three levels are checked so that a missing envelope, body or app list leaves the
        // cached apps untouched rather than clearing them.
        if (restResponse != null && restResponse.getResponse() != null && restResponse.getResponse().getApps() != null) {
            LaunchPadAppsCache.update(getContext(), getApiKey(), LaunchPadApp.wrap(restResponse.getResponse().getApps()));
        }
    }
}
