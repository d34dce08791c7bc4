/*
 * Defines the REST request that lists attachments: it hands the context and command object to the
 * base class and sets the /yellowPage/listAttachments path and the response class to parse.
 */
package com.taltevo.android.vendor.modual.attachment.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.ListAttachmentsRestResponse;

public class ListAttachmentsRequest extends RestRequestBase {
    public static final String TAG = ListAttachmentsRequest.class.getSimpleName();
    public ListAttachmentsRequest(Context context, Object commandObj) {
        super(context, commandObj);
        setApi("/yellowPage/listAttachments");
        setResponseClazz(ListAttachmentsRestResponse.class);
    }
}
