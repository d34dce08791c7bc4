/*
 * Sends the caller's command to /aclink/getSyncFailedFacialAuthStatus. The reply is read as a
 * ByteRestResponse, so the status comes back as a single Byte code.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Asks whether the failed face keys of the user are synced yet.
 */
public class GetSyncFailedFacialAuthStatusRequest extends RestRequestBase {

    public GetSyncFailedFacialAuthStatusRequest(Context context, Object command) {
        super(context, command);
        setApi("/aclink/getSyncFailedFacialAuthStatus");
        setResponseClazz(ByteRestResponse.class);
    }
}
