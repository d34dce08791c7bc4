/*
 * REST request for one page of the work reports the caller received.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.ListReceivedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;

/**
 * Fetches one page of the work reports the caller received.
 */
public class ListReceivedWorkReportsValRequest extends RestRequestBase {

    public ListReceivedWorkReportsValRequest(Context context, ListWorkReportsValCommand cmd) {
        super(context, cmd);
        // It differs from the submitted-list request only in this path and the response class;
        // both take the same value-list command.
        setApi("/workReport/listReceivedWorkReportsVal");
        setResponseClazz(ListReceivedWorkReportsValRestResponse.class);
    }
}
