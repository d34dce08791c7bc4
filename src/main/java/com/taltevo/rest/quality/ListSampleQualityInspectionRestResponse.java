/*
 * Wraps a ListSampleQualityInspectionResponse payload in the RestResponseBase envelope for the
 * sample inspection listing.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class ListSampleQualityInspectionRestResponse extends RestResponseBase {

    /**
     * Null until setResponse runs or the public field is assigned directly.
     */
    public ListSampleQualityInspectionResponse response;

    public ListSampleQualityInspectionRestResponse() {
    }

    public ListSampleQualityInspectionResponse getResponse() {
        return response;
    }

    public void setResponse(ListSampleQualityInspectionResponse response) {
        this.response = response;
    }
}
