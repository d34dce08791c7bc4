/*
 * REST request that changes an existing work report value.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.PostWorkReportValCommand;
import com.taltevo.rest.workReport.PostWorkReportValRestResponse;

/**
 * Changes a submitted work report.
 */
public class UpdateWorkReportValRequest extends RestRequestBase {

    /**
     * It takes the same post command as a new submission and differs only in the API path.
     */
    public UpdateWorkReportValRequest(Context context, PostWorkReportValCommand cmd) {
        super(context, cmd);
        setApi("/workReport/updateWorkReportVal");
        setResponseClazz(PostWorkReportValRestResponse.class);
    }
}
