/*
 * Places a GetExpressHotlineAndBusinessNoteFlagResponse inside the RestResponseBase envelope, so
 * the two flags travel with the shared response fields.
 */
package com.taltevo.rest.express;

import com.taltevo.rest.RestResponseBase;

public class GetExpressHotlineAndBusinessNoteFlagRestResponse extends RestResponseBase {

    public GetExpressHotlineAndBusinessNoteFlagResponse response;

    public GetExpressHotlineAndBusinessNoteFlagResponse getResponse() {
        return response;
    }

    public void setResponse(final GetExpressHotlineAndBusinessNoteFlagResponse response) {
        this.response = response;
    }
}
