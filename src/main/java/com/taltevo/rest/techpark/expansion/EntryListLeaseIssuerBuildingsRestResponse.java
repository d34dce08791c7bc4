/*
 * Wraps a ListLeaseIssuerBuildingsResponse in RestResponseBase; the public payload field and
 * setResponse both assign the same reference.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response is ListLeaseIssuerBuildingsResponse; null until set.
 */
public class EntryListLeaseIssuerBuildingsRestResponse extends RestResponseBase {
    public ListLeaseIssuerBuildingsResponse response;

    public ListLeaseIssuerBuildingsResponse getResponse() {
        return response;
    }

    public void setResponse(ListLeaseIssuerBuildingsResponse response) {
        this.response = response;
    }
}
