/*
 * Takes no command: it uses the one-argument base constructor and only names the settings path and
 * the GetRemindSettingsRestResponse type to parse.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetRemindSettingsRestResponse;

/**
 * Fetches the remind time settings.
 */
public class GetRemindSettingsRequest extends RestRequestBase {

    public GetRemindSettingsRequest(Context context) {
        super(context);
        setApi("/remind/getRemindSettings");
        setResponseClazz(GetRemindSettingsRestResponse.class);
    }
}
