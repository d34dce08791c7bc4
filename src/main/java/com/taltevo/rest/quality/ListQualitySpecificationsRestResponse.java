/*
 * Wraps a ListQualitySpecificationsResponse payload in the shared RestResponseBase envelope so the
 * specification page goes out with the base class fields.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class ListQualitySpecificationsRestResponse extends RestResponseBase {

    /**
     * Null until setResponse runs or the public field is assigned directly.
     */
    public ListQualitySpecificationsResponse response;

    public ListQualitySpecificationsRestResponse() {
    }

    public ListQualitySpecificationsResponse getResponse() {
        return response;
    }

    public void setResponse(ListQualitySpecificationsResponse response) {
        this.response = response;
    }
}
