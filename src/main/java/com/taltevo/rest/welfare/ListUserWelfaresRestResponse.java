/*
 * Wraps a ListUserWelfaresResponse page in the shared RestResponseBase envelope; the response
 * field is null until set.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class ListUserWelfaresRestResponse extends RestResponseBase {

    public ListUserWelfaresResponse response;

    public ListUserWelfaresResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserWelfaresResponse response) {
        this.response = response;
    }
}
