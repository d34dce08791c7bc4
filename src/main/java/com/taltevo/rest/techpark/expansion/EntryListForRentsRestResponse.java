/*
 * Wraps a ListBuildingForRentResponse in RestResponseBase; the payload is public and the setter
 * simply assigns it.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response is ListBuildingForRentResponse; null until set.
 */
public class EntryListForRentsRestResponse extends RestResponseBase {
    public ListBuildingForRentResponse response;

    public ListBuildingForRentResponse getResponse() {
        return response;
    }

    public void setResponse(ListBuildingForRentResponse response) {
        this.response = response;
    }
}
