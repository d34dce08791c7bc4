/*
 * Wraps a ListUserTasksResponse as the response payload, on top of the fields inherited from
 * RestResponseBase.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

public class ListUserTasksRestResponse extends RestResponseBase {

    public ListUserTasksResponse response;

    public ListUserTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserTasksResponse response) {
        this.response = response;
    }
}
