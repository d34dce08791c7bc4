/*
 * REST request for one page of the work reports the caller submitted, built the same way as the
 * received-list request.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.ListSubmittedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;

/**
 * Fetches one page of the work reports the caller submitted.
 */
public class ListSubmittedWorkReportsValRequest extends RestRequestBase {

    public ListSubmittedWorkReportsValRequest(Context context, ListWorkReportsValCommand cmd) {
        super(context, cmd);
        setApi("/workReport/listSubmittedWorkReportsVal");
        // The reply is parsed as the submitted-list response, a different type from the
        // received-list one.
        setResponseClazz(ListSubmittedWorkReportsValRestResponse.class);
    }
}
