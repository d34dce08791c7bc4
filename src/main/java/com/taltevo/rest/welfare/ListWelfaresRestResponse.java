/*
 * Wraps a ListWelfaresResponse page in the shared RestResponseBase envelope; the response field is
 * null until set.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class ListWelfaresRestResponse extends RestResponseBase {

    public ListWelfaresResponse response;

    public ListWelfaresResponse getResponse() {
        return response;
    }

    public void setResponse(ListWelfaresResponse response) {
        this.response = response;
    }
}
