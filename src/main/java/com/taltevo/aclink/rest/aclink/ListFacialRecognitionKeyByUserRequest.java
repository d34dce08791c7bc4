/*
 * Sends the caller's command to the path in
 * AclinkApiConstants.ACLINK_LISTFACIALRECOGNITIONKEYBYUSER_URL. The reply is read as a plain
 * StringRestResponse, not a typed list, so the doors arrive as one string.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Lists the doors the face of the user opens.
 */
public class ListFacialRecognitionKeyByUserRequest extends RestRequestBase {

    public ListFacialRecognitionKeyByUserRequest(Context context, Object command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_LISTFACIALRECOGNITIONKEYBYUSER_URL);
        setResponseClazz(StringRestResponse.class);
    }
}
