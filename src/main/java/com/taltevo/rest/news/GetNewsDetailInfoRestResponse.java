/*
 * Adds a GetNewsDetailInfoResponse payload to RestResponseBase; the field and its accessors share
 * one reference.
 */
package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with one news item.
 */
public class GetNewsDetailInfoRestResponse extends RestResponseBase {

    public GetNewsDetailInfoResponse response;

    public GetNewsDetailInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetNewsDetailInfoResponse response) {
        this.response = response;
    }
}
