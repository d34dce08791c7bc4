package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for a ListSelectUsersResponse that follows the common REST response layout.
 */
public class ListSelectUsersRestResponse extends RestResponseBase {

    public ListSelectUsersResponse response;

    public ListSelectUsersResponse getResponse() {
        return response;
    }

    public void setResponse(ListSelectUsersResponse response) {
        this.response = response;
    }
}
