/*
 * Builds the request that saves the user's app ordering on the launchpad; only the api path is
 * set.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 保存用户的应用排序
 */
public class UpdateUserAppsRequest extends RestRequestBase {

    public UpdateUserAppsRequest(Context context, Object command) {
        super(context, command);
        setApi("/launchpad/updateUserApps");
    }
}
