/*
 * Wraps a listLeaseProjectsResponse payload in RestResponseBase, assignable through the public
 * field or setResponse; it declares no toString.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response is listLeaseProjectsResponse; null until set.
 */
public class EntryListLeaseProjectsRestResponse extends RestResponseBase {
    public listLeaseProjectsResponse response;

    public listLeaseProjectsResponse getResponse() {
        return response;
    }

    public void setResponse(listLeaseProjectsResponse response) {
        this.response = response;
    }
}
