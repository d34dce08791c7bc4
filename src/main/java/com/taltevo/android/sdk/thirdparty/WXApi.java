/*
 * Creates one shared WeChat API object for the whole process on first use, registers it with the
 * app id from StaticUtils, and hands that same object to every later caller.
 */
package com.taltevo.android.sdk.thirdparty;

import android.content.Context;

import com.taltevo.android.tools.StaticUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat open API of this app, registered with the configured WeChat app id.
 */
public class WXApi {

    private static IWXAPI sApi;

    public static synchronized IWXAPI getInstance(Context context) {
        // The method is synchronized, so two threads asking at the same moment still create and
        // register only one object.
        if (sApi == null) {
            String appId = StaticUtils.getAppIdWechat();
            // The application context is passed rather than the caller's, so the shared object
            // holds no activity.
            sApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            sApi.registerApp(appId);
        }
        return sApi;
    }
}
