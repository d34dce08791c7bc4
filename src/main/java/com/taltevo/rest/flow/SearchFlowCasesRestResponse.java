/*
 * Subclasses RestResponseBase to return a SearchFlowCaseResponse page, which holds the cases, the
 * next anchor and the count.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class SearchFlowCasesRestResponse extends RestResponseBase {

    public SearchFlowCaseResponse response;

    public SearchFlowCaseResponse getResponse() {
        return response;
    }

    public void setResponse(SearchFlowCaseResponse response) {
        this.response = response;
    }
}
