/*
 * Sends a SystemInfoCommand to "/user/systemInfo" and reads the reply as SystemInfoRestResponse,
 * leaving the caller to use its contents.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoRestResponse;

/**
 * Fetches the system info (servers, access points, agreement versions) for this device.
 */
public class GetUserSystemInfoRequest extends RestRequestBase {

    public GetUserSystemInfoRequest(Context context, SystemInfoCommand command) {
        super(context, command);
        setApi("/user/systemInfo");
        setResponseClazz(SystemInfoRestResponse.class);
    }
}
