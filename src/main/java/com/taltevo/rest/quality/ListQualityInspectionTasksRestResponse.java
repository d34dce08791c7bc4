/*
 * Wraps a ListQualityInspectionTasksResponse payload in the shared RestResponseBase envelope, so
 * the list result travels alongside the base class fields.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class ListQualityInspectionTasksRestResponse extends RestResponseBase {

    /**
     * Reachable directly and through the accessors; stays null until setResponse is called or the
     * field is filled in some other way.
     */
    public ListQualityInspectionTasksResponse response;

    public ListQualityInspectionTasksRestResponse() {
    }

    public ListQualityInspectionTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListQualityInspectionTasksResponse response) {
        this.response = response;
    }
}
