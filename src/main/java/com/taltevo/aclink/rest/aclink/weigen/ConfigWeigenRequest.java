/*
 * Posts the command, passed on as given, to AclinkApiConstants.ACLINK_CONFIGWEIGEN_URL and has the
 * reply parsed as ConfigWeigenRestResponse, whose getResponse returns the
 * ConfigWeigenDeviceResponse payload.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.AclinkApiConstants;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Fetches the configuration of a passage of a Weigen controller with its QR codes.
 */
public class ConfigWeigenRequest extends RestRequestBase {

    public ConfigWeigenRequest(Context context, Object command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_CONFIGWEIGEN_URL);
        setResponseClazz(ConfigWeigenRestResponse.class);
    }
}
