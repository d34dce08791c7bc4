/*
 * Wraps a ListWorkReportsResponse, whose reports list holds WorkReportDTO entries, in
 * RestResponseBase's response field with getter and setter.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for the active work report types.
 */
public class ListActiveWorkReportsRestResponse extends RestResponseBase {

    public ListWorkReportsResponse response;

    public ListWorkReportsResponse getResponse() {
        return response;
    }

    public void setResponse(ListWorkReportsResponse response) {
        this.response = response;
    }
}
