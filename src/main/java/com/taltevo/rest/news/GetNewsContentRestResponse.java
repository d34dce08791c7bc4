/*
 * Wraps a GetNewsContentResponse as the payload of a RestResponseBase reply; getResponse returns
 * null until it is set.
 */
package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

public class GetNewsContentRestResponse extends RestResponseBase {
    public GetNewsContentResponse response;

    public GetNewsContentResponse getResponse() {
        return response;
    }

    public void setResponse(GetNewsContentResponse response) {
        this.response = response;
    }
}
