/*
 * Carries a GetExpressBusinessNoteResponse as the payload of the shared RestResponseBase envelope,
 * exposed through a public field and matching accessors.
 */
package com.taltevo.rest.express;

import com.taltevo.rest.RestResponseBase;

public class GetExpressBusinessNoteRestResponse extends RestResponseBase {

    public GetExpressBusinessNoteResponse response;

    public GetExpressBusinessNoteResponse getResponse() {
        return response;
    }

    public void setResponse(final GetExpressBusinessNoteResponse response) {
        this.response = response;
    }
}
