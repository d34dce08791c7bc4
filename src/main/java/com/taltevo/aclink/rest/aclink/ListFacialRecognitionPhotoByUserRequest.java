/*
 * Builds a command-less request to the path in
 * AclinkApiConstants.ACLINK_LISTFACIALRECOGNITIONPHOTOBYUSER_URL; only the context goes to the
 * base. The reply is read as ListFacialRecognitionPhotoByUserRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Lists the face photos the user uploaded, newest first, with their sync result.
 */
public class ListFacialRecognitionPhotoByUserRequest extends RestRequestBase {

    public ListFacialRecognitionPhotoByUserRequest(Context context) {
        super(context);
        setApi(AclinkApiConstants.ACLINK_LISTFACIALRECOGNITIONPHOTOBYUSER_URL);
        setResponseClazz(ListFacialRecognitionPhotoByUserRestResponse.class);
    }
}
