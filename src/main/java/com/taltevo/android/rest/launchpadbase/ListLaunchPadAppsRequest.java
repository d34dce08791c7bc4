package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 首页卡片中的应用
 */
public class ListLaunchPadAppsRequest extends RestRequestBase {

    public ListLaunchPadAppsRequest(Context context, Object command) {
        super(context, command);
        setApi("/launchpadbase/listLaunchPadApps");
    }
}
