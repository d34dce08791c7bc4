/*
 * Wraps a ListMonthPayslipSummaryResponse in the common REST reply base. The response field stays
 * null until setResponse runs.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

public class ListMonthPayslipSummaryRestResponse extends RestResponseBase {
    public ListMonthPayslipSummaryResponse response;

    public ListMonthPayslipSummaryRestResponse() {
    }

    public ListMonthPayslipSummaryResponse getResponse() {
        return response;
    }

    public void setResponse(ListMonthPayslipSummaryResponse response) {
        this.response = response;
    }
}
