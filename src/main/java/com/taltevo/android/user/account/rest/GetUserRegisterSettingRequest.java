/*
 * Builds the request for the namespace's sign-up settings from an untyped command.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserRegisterSettingRestResponse;

/**
 * Fetches the sign-up settings of the namespace.
 */
public class GetUserRegisterSettingRequest extends RestRequestBase {

    public GetUserRegisterSettingRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/getUserRegisterSetting");
        // Declares GetUserRegisterSettingRestResponse as the reply type for this call.
        setResponseClazz(GetUserRegisterSettingRestResponse.class);
    }
}
