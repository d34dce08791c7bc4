/*
 * Posts the command to AclinkApiConstants.ACLINK_CHECKWEIGEN_URL; the reply is parsed as
 * CheckWeigenRestResponse, whose getResponse yields the CheckWeigenDeviceResponse with the door
 * list.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.AclinkApiConstants;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Finds the doors of a Weigen controller by its SN and passage.
 */
public class CheckWeigenRequest extends RestRequestBase {

    public CheckWeigenRequest(Context context, Object command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_CHECKWEIGEN_URL);
        setResponseClazz(CheckWeigenRestResponse.class);
    }
}
