/*
 * Wraps a history task listing in the RestResponseBase envelope, reusing
 * ListQualityInspectionTasksResponse as the payload type.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class ListUserHistoryTasksRestResponse extends RestResponseBase {

    /**
     * Null until setResponse runs or the public field is assigned.
     */
    public ListQualityInspectionTasksResponse response;

    public ListUserHistoryTasksRestResponse() {
    }

    public ListQualityInspectionTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListQualityInspectionTasksResponse response) {
        this.response = response;
    }
}
