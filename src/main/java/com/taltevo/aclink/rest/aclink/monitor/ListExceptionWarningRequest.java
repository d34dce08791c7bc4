/*
 * Sends the caller's command to the fixed path /aclink/listExceptionWarning rather than a
 * constant. The reply is read as ListExceptionWarningRestResponse from the parent package.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListExceptionWarningRestResponse;

/**
 * Lists one page of the exception warnings of an owner's cameras.
 */
public class ListExceptionWarningRequest extends RestRequestBase {

    public ListExceptionWarningRequest(Context context, Object command) {
        super(context, command);
        setApi("/aclink/listExceptionWarning");
        setResponseClazz(ListExceptionWarningRestResponse.class);
    }
}
