/*
 * REST request that deletes one submitted work report, named by a value id command; it sets only
 * the API path and no response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.WorkReportValIdCommand;

/**
 * Deletes a submitted work report.
 */
public class DeleteWorkReportValRequest extends RestRequestBase {

    public DeleteWorkReportValRequest(Context context, WorkReportValIdCommand cmd) {
        super(context, cmd);
        setApi("/workReport/deleteWorkReportVal");
    }
}
