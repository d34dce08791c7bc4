/*
 * Puts a WorkReportValDTO into RestResponseBase's response field, with getter and setter; the
 * field is null until assigned.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for one submitted work report.
 */
public class GetWorkReportValDetailRestResponse extends RestResponseBase {

    public WorkReportValDTO response;

    public WorkReportValDTO getResponse() {
        return response;
    }

    public void setResponse(WorkReportValDTO response) {
        this.response = response;
    }
}
