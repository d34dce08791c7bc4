/*
 * Wraps a GetExpressInsuredDocumentsResponse payload in the RestResponseBase envelope through a
 * public field and accessors.
 */
package com.taltevo.rest.express;

import com.taltevo.rest.RestResponseBase;

public class GetExpressInsuredDocumentsRestResponse extends RestResponseBase {

    public GetExpressInsuredDocumentsResponse response;

    public GetExpressInsuredDocumentsResponse getResponse() {
        return response;
    }

    public void setResponse(final GetExpressInsuredDocumentsResponse response) {
        this.response = response;
    }
}
