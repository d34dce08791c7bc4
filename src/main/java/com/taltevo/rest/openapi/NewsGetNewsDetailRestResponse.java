/*
 * Wraps a GetOpenNewsDetailResponse as the response payload, exposed both as a public field and
 * through the getter and setter.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.news.open.GetOpenNewsDetailResponse;

public class NewsGetNewsDetailRestResponse extends RestResponseBase{
    public GetOpenNewsDetailResponse response;

    public GetOpenNewsDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetOpenNewsDetailResponse response) {
        this.response = response;
    }
}
