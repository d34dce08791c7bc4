/*
 * Sends the caller's command to /aclink/syncFailedFacialAuth. The response class is the bare
 * RestResponseBase, so the reply brings only the base fields and no typed payload.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Asks the server to sync the failed face keys of the user to the devices again.
 */
public class SyncFailedFacialAuthRequest extends RestRequestBase {

    public SyncFailedFacialAuthRequest(Context context, Object command) {
        super(context, command);
        setApi("/aclink/syncFailedFacialAuth");
        setResponseClazz(RestResponseBase.class);
    }
}
