/*
 * Wraps a SearchClearanceLogsResponse in the shared RestResponseBase envelope as the reply to a
 * clearance log search.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.rest.RestResponseBase;

public class SearchClearanceLogRestResponse extends RestResponseBase {
    public SearchClearanceLogsResponse response;

    public SearchClearanceLogsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchClearanceLogsResponse response) {
        this.response = response;
    }
}
