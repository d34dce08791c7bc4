/*
 * Reply envelope that ListExceptionWarningRequest names as its response class: the
 * RestResponseBase fields plus the ListExceptionWarningResponse payload.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListExceptionWarningRestResponse extends RestResponseBase {
    private ListExceptionWarningResponse response;

    public ListExceptionWarningResponse getResponse() {
        return response;
    }

    public void setResponse(ListExceptionWarningResponse response) {
        this.response = response;
    }
}
