/*
 * Sends the caller's paging command to the path in AclinkApiConstants.ACLINK_LISTUSERAUTH_URL. The
 * reply is read as ListUserAuthRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Lists one page of the keys of the user.
 */
public class ListUserAuthRequest extends RestRequestBase {

    public ListUserAuthRequest(Context context, Object command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_LISTUSERAUTH_URL);
        setResponseClazz(ListUserAuthRestResponse.class);
    }
}
