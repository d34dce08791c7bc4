/*
 * Sends an AclinkRemoteOpenCommand to the remote-open API path from AclinkApiConstants.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Asks the server to open a key's door remotely; the door itself is reached by the server.
 */
public class AclinkRemoteOpenRequest extends RestRequestBase {
    public AclinkRemoteOpenRequest(Context context, AclinkRemoteOpenCommand command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_REMOTEOPEN_URL);
        // RestResponseBase is the answer type, so nothing comes back beyond what that base class
        // holds.
        setResponseClazz(RestResponseBase.class);
    }
}
