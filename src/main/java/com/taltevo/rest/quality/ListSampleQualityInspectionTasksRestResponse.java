/*
 * Wraps a task listing in the RestResponseBase envelope, using the same
 * ListQualityInspectionTasksResponse payload type as the non-sample task wrapper.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class ListSampleQualityInspectionTasksRestResponse extends RestResponseBase {

    /**
     * Shares its payload type with ListQualityInspectionTasksRestResponse and
     * ListUserHistoryTasksRestResponse, so a change to that type affects all three.
     */
    public ListQualityInspectionTasksResponse response;

    public ListSampleQualityInspectionTasksRestResponse() {
    }

    public ListQualityInspectionTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListQualityInspectionTasksResponse response) {
        this.response = response;
    }
}
