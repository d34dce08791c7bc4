/*
 * Wraps a ListLeaseBuildingsResponse in RestResponseBase; the payload can be set via the field or
 * the setter, and no toString is defined.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response is ListLeaseBuildingsResponse; null until set.
 */
public class EntryListLeaseBuildingsRestResponse extends RestResponseBase {
    public ListLeaseBuildingsResponse response;

    public ListLeaseBuildingsResponse getResponse() {
        return response;
    }

    public void setResponse(ListLeaseBuildingsResponse response) {
        this.response = response;
    }
}
