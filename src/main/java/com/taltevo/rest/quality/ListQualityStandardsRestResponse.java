/*
 * Wraps a ListQualityStandardsResponse payload in the RestResponseBase envelope so the standards
 * page goes out with the base fields.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class ListQualityStandardsRestResponse extends RestResponseBase {
    
    /**
     * Null until setResponse runs or the public field is assigned.
     */
    public ListQualityStandardsResponse response;

    public ListQualityStandardsRestResponse() {
    }

    public ListQualityStandardsResponse getResponse() {
        return response;
    }

    public void setResponse(ListQualityStandardsResponse response) {
        this.response = response;
    }

}
