/*
 * Lists all launchpad apps. After the reply is parsed in the background, only its default apps are
 * wrapped into LaunchPadApp objects and stored under this request's api key. Any other lists in
 * the reply go to no cache here.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;

/**
 * Lists all launchpad apps of the current context at "/launchpadbase/listAllApps"; the default
 * apps are kept in LaunchPadAppsCache under the request's api key, where the tabs read them.
 */
public class ListAllAppsRequest extends RestRequestBase {

    public ListAllAppsRequest(Context context, ListAllAppsCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/listAllApps");
        setResponseClazz(ListAllAppsRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListAllAppsRestResponse restResponse = (ListAllAppsRestResponse) getRestResponse();
        // All three must be non-null before the cache is written. A missing response, body or
        // default list leaves the previously cached apps in place rather than clearing them.
        if (restResponse != null && restResponse.getResponse() != null && restResponse.getResponse().getDefaultDtos() != null) {
            LaunchPadAppsCache.update(getContext(), getApiKey(), LaunchPadApp.wrap(restResponse.getResponse().getDefaultDtos()));
        }
    }
}
