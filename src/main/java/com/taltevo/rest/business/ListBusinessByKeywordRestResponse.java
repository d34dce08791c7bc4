/*
 * Wraps a ListBusinessByKeywordCommandResponse as the payload of a RestResponseBase subclass; the
 * field starts as null and is set through setResponse.
 */
package com.taltevo.rest.business;

import com.taltevo.rest.RestResponseBase;

public class ListBusinessByKeywordRestResponse extends RestResponseBase {
    public ListBusinessByKeywordCommandResponse response;

    public ListBusinessByKeywordRestResponse() {
        super();
    }

    public ListBusinessByKeywordCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListBusinessByKeywordCommandResponse response) {
        this.response = response;
    }
}
