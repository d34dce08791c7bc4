/*
 * Unlike the other Weigen requests, it sends no command, only the context, to
 * AclinkApiConstants.ACLINK_STATICURLWEIGEN_URL, and the reply is parsed as
 * StaticUrlWeigenRestResponse.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.AclinkApiConstants;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Fetches the static pages of the Weigen controller, e.g. the activation notice.
 */
public class StaticUrlWeigenRequest extends RestRequestBase {

    public StaticUrlWeigenRequest(Context context) {
        super(context);
        setApi(AclinkApiConstants.ACLINK_STATICURLWEIGEN_URL);
        setResponseClazz(StaticUrlWeigenRestResponse.class);
    }
}
