/*
 * REST envelope whose public response field holds a CountSampleTasksResponse, with the common
 * response fields inherited from RestResponseBase.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class CountSampleTasksRestResponse extends RestResponseBase {
    public CountSampleTasksResponse response;

    public CountSampleTasksRestResponse() {
    }

    public CountSampleTasksResponse getResponse() {
        return response;
    }

    public void setResponse(CountSampleTasksResponse response) {
        this.response = response;
    }
}
