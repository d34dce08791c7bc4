/*
 * Reply envelope that ListUserAuthRequest names as its response class: the RestResponseBase fields
 * plus the ListUserAuthResponse payload.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListUserAuthRestResponse extends RestResponseBase {
    private ListUserAuthResponse response;

    public ListUserAuthResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserAuthResponse response) {
        this.response = response;
    }
}
