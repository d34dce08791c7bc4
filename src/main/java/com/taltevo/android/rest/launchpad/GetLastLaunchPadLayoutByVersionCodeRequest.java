/*
 * Builds the request for the newest launchpad layout for this app version. It takes a
 * GetLaunchPadLayoutBySceneCommand from the ui.launchpad package, while its response class comes
 * from the launchpad package. It sets only the api path and the response class.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;

/**
 * Fetches the newest launchpad layout for this app version at "/launchpad/getLastLaunchPadLayoutByVersionCode".
 */
public class GetLastLaunchPadLayoutByVersionCodeRequest extends RestRequestBase {

    public GetLastLaunchPadLayoutByVersionCodeRequest(Context context, GetLaunchPadLayoutBySceneCommand cmd) {
        super(context, cmd);
        setApi("/launchpad/getLastLaunchPadLayoutByVersionCode");
        setResponseClazz(GetLastLaunchPadLayoutByVersionCodeRestResponse.class);
    }
}
