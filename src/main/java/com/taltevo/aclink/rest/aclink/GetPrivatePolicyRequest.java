/*
 * Builds a command-less request to the path in AclinkApiConstants.ACLINK_GETPRIVATEPOLICY_URL. The
 * reply is read as a StringRestResponse, so the policy text arrives as one string.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Fetches the privacy policy text shown before a face photo is taken.
 */
public class GetPrivatePolicyRequest extends RestRequestBase {

    public GetPrivatePolicyRequest(Context context) {
        super(context);
        setApi(AclinkApiConstants.ACLINK_GETPRIVATEPOLICY_URL);
        setResponseClazz(StringRestResponse.class);
    }
}
