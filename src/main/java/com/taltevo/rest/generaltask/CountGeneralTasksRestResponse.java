/*
 * Places a CountGeneralTasksResponse under RestResponseBase. Calling getResponse().getTotalTask()
 * throws a NullPointerException if response was never set.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * The task count in the shared envelope.
 */
public class CountGeneralTasksRestResponse extends RestResponseBase {
    public CountGeneralTasksResponse response;

    public CountGeneralTasksResponse getResponse() {
        return response;
    }

    public void setResponse(CountGeneralTasksResponse response) {
        this.response = response;
    }
}
