/*
 * Sends a delete command to the delete-photo API and reads the answer into a ByteRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Deletes one face photo of the user; answers the photo's status afterwards (AclinkPhotoStatus).
 */
public class DeletePhotoByIdRequest extends RestRequestBase {

    /**
     * The command is typed as Object; DeletePhotoByIdCommand is the class shaped for this API.
     */
    public DeletePhotoByIdRequest(Context context, Object command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_DELETEPHOTOBYID_URL);
        setResponseClazz(ByteRestResponse.class);
    }
}
