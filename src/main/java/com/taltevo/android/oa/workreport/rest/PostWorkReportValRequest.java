/*
 * REST request that submits a new work report value.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.PostWorkReportValCommand;
import com.taltevo.rest.workReport.PostWorkReportValRestResponse;

/**
 * Submits a work report.
 */
public class PostWorkReportValRequest extends RestRequestBase {

    public PostWorkReportValRequest(Context context, PostWorkReportValCommand cmd) {
        super(context, cmd);
        setApi("/workReport/postWorkReportVal");
        // The reply type is shared with the update request, so callers read both replies the same
        // way.
        setResponseClazz(PostWorkReportValRestResponse.class);
    }
}
