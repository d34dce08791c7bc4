/*
 * Sends the caller's command to the key-info path in AclinkApiConstants. The reply is read as
 * GetUserKeyInfoRestResponse, whose getResponse yields a GetUserKeyInfoResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Fetches the details of one key of the user.
 */
public class GetUserKeyInfoRequest extends RestRequestBase {

    public GetUserKeyInfoRequest(Context context, Object command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_GETUSERKEYINFO_URL);
        setResponseClazz(GetUserKeyInfoRestResponse.class);
    }
}
