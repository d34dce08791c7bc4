/*
 * Sends the user's launchpad apps to "/launchpadbase/updateUserApps"; only the api path is set,
 * with no response class.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 保存用户的首页应用
 */
public class UpdateUserLaunchPadAppsRequest extends RestRequestBase {

    public UpdateUserLaunchPadAppsRequest(Context context, Object command) {
        super(context, command);
        setApi("/launchpadbase/updateUserApps");
    }
}
