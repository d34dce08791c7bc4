/*
 * Sends the given command, unchanged and untyped, to the path in
 * AclinkApiConstants.ACLINK_ACTIVEWEIGEN_URL and reads the reply as a StringRestResponse, so the
 * result is checked as a string.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.AclinkApiConstants;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Activates a passage of a Weigen controller; answers "success" when done.
 */
public class ActiveWeigenRequest extends RestRequestBase {

    public ActiveWeigenRequest(Context context, Object command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_ACTIVEWEIGEN_URL);
        setResponseClazz(StringRestResponse.class);
    }
}
