/*
 * REST request that fetches the items of one work report value, to be filled in, using the same
 * value id command as the detail and delete requests.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.GetWorkReportValItemRestResponse;
import com.taltevo.rest.workReport.WorkReportValIdCommand;

/**
 * Fetches a work report form to fill in.
 */
public class GetWorkReportValItemRequest extends RestRequestBase {

    public GetWorkReportValItemRequest(Context context, WorkReportValIdCommand cmd) {
        super(context, cmd);
        setApi("/workReport/getWorkReportValItem");
        setResponseClazz(GetWorkReportValItemRestResponse.class);
    }
}
