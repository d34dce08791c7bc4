/*
 * Places a ListGeneralTasksResponse under RestResponseBase. The page is reached through
 * getResponse(), which returns null until a response is set.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * A page of tasks in the shared envelope.
 */
public class ListGeneralTasksRestResponse extends RestResponseBase {
    public ListGeneralTasksResponse response;

    public ListGeneralTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListGeneralTasksResponse response) {
        this.response = response;
    }
}
