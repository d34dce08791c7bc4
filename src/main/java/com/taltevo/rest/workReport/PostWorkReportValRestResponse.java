/*
 * Puts a WorkReportValDTO in RestResponseBase's response field, with getter and setter; the field
 * is null until assigned.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for the work report just submitted or changed.
 */
public class PostWorkReportValRestResponse extends RestResponseBase {

    public WorkReportValDTO response;

    public WorkReportValDTO getResponse() {
        return response;
    }

    public void setResponse(WorkReportValDTO response) {
        this.response = response;
    }
}
