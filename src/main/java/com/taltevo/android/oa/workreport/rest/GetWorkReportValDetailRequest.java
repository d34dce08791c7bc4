/*
 * REST request that fetches one submitted work report by its value id, and parses the reply as the
 * detail response.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.GetWorkReportValDetailRestResponse;
import com.taltevo.rest.workReport.WorkReportValIdCommand;

/**
 * Fetches one submitted work report.
 */
public class GetWorkReportValDetailRequest extends RestRequestBase {

    public GetWorkReportValDetailRequest(Context context, WorkReportValIdCommand cmd) {
        super(context, cmd);
        setApi("/workReport/getWorkReportValDetail");
        // The reply type differs from the item request, though both send the same value id
        // command.
        setResponseClazz(GetWorkReportValDetailRestResponse.class);
    }
}
