/*
 * REST envelope carrying a CountTasksResponse in its public response field, on top of the fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class CountTasksRestResponse extends RestResponseBase {
    public CountTasksResponse response;

    public CountTasksRestResponse() {
    }

    public CountTasksResponse getResponse() {
        return response;
    }

    public void setResponse(CountTasksResponse response) {
        this.response = response;
    }
}
