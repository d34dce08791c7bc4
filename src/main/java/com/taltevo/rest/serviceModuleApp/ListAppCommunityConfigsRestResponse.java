/*
 * Pairs the RestResponseBase fields with a ListAppCommunityConfigsResponse payload. The payload
 * field is public, so the getter and setter are only one of two ways to reach it.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.ListAppCommunityConfigsResponse;

public class ListAppCommunityConfigsRestResponse extends RestResponseBase {
    public ListAppCommunityConfigsResponse response;

    public ListAppCommunityConfigsResponse getResponse() {
        return response;
    }

    public void setResponse(ListAppCommunityConfigsResponse response) {
        this.response = response;
    }
}
