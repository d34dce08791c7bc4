/*
 * Wraps a ListWorkReportsValResponse, a page of WorkReportValDTO entries plus nextPageOffset, in
 * RestResponseBase's response field with getter and setter.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for the work reports the caller submitted.
 */
public class ListSubmittedWorkReportsValRestResponse extends RestResponseBase {

    public ListWorkReportsValResponse response;

    public ListWorkReportsValResponse getResponse() {
        return response;
    }

    public void setResponse(ListWorkReportsValResponse response) {
        this.response = response;
    }
}
