package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;

/**
 * Lists all launchpad apps of the current context at "/launchpadbase/listAllApps".
 */
public class ListAllAppsRequest extends RestRequestBase {

    public ListAllAppsRequest(Context context, ListAllAppsCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/listAllApps");
        setResponseClazz(ListAllAppsRestResponse.class);
    }
}
