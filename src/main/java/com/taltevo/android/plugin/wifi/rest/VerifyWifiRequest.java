/*
 * Sends the VerifyWifiCommand to a path set with setApi and parses the answer as
 * VerifyWifiRestResponse. It adds no caching or result handling.
 */
package com.taltevo.android.plugin.wifi.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.wifi.VerifyWifiCommand;
import com.taltevo.rest.wifi.VerifyWifiRestResponse;

/**
 * Asks "/wifi/verifyWifi" whether the connected network belongs to the community.
 */
public class VerifyWifiRequest extends RestRequestBase {

    public VerifyWifiRequest(Context context, VerifyWifiCommand command) {
        super(context, command);
        setApi("/wifi/verifyWifi");
        setResponseClazz(VerifyWifiRestResponse.class);
    }
}
