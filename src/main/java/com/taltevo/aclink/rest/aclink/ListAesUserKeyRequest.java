/*
 * Builds a command-less request to the path in AclinkApiConstants.ACLINK_LISTAESUSERKEY_URL. The
 * reply is read as ListAesUserKeyRestResponse, which holds a ListAesUserKeyResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Lists the user's Bluetooth keys.
 */
public class ListAesUserKeyRequest extends RestRequestBase {

    public ListAesUserKeyRequest(Context context) {
        super(context);
        setApi(AclinkApiConstants.ACLINK_LISTAESUSERKEY_URL);
        setResponseClazz(ListAesUserKeyRestResponse.class);
    }
}
