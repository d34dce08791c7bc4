/*
 * REST request that marks the received work reports as read. It takes an organization id command
 * and sets no response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.WorkReportOrgIdCommand;

/**
 * Marks all received work reports as read.
 */
public class MarkWorkReportsValReadingRequest extends RestRequestBase {

    public MarkWorkReportsValReadingRequest(Context context, WorkReportOrgIdCommand cmd) {
        super(context, cmd);
        setApi("/workReport/markWorkReportsValReading");
    }
}
