/*
 * Sends the caller's command to the path in AclinkApiConstants.ACLINK_LISTCURRENTVIDEO_URL. The
 * reply is read as ListCurrentVideoRestResponse. Both classes come from the parent package, while
 * this request lives in the monitor package.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.AclinkApiConstants;
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse;

/**
 * Lists the live videos of an owner's cameras.
 */
public class ListCurrentVideoRequest extends RestRequestBase {

    public ListCurrentVideoRequest(Context context, Object command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_LISTCURRENTVIDEO_URL);
        setResponseClazz(ListCurrentVideoRestResponse.class);
    }
}
