/*
 * Shares its payload type, WorkReportValDTO, with the detail and post envelopes; only the response
 * field is added to RestResponseBase.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for a work report form to fill in, with any values already saved.
 */
public class GetWorkReportValItemRestResponse extends RestResponseBase {

    public WorkReportValDTO response;

    public WorkReportValDTO getResponse() {
        return response;
    }

    public void setResponse(WorkReportValDTO response) {
        this.response = response;
    }
}
