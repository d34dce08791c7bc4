/*
 * Sends the caller's command to the path in AclinkApiConstants.ACLINK_LISTDOORACCESSQRKEYNEW_URL.
 * The reply is read as ListDoorAccessQRKeyNewRestResponse, which carries both the key list and the
 * merged keys.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Lists the user's QR keys with the merged keys of union devices.
 */
public class ListDoorAccessQRKeyNewRequest extends RestRequestBase {

    public ListDoorAccessQRKeyNewRequest(Context context, Object command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_LISTDOORACCESSQRKEYNEW_URL);
        setResponseClazz(ListDoorAccessQRKeyNewRestResponse.class);
    }
}
