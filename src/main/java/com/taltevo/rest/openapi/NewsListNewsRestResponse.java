/*
 * Wraps a ListOpenNewsResponse as the response payload of a RestResponseBase subclass, with only
 * the default constructor.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.news.open.ListOpenNewsResponse;

public class NewsListNewsRestResponse extends RestResponseBase{
    public ListOpenNewsResponse response;

    public ListOpenNewsResponse getResponse() {
        return response;
    }

    public void setResponse(ListOpenNewsResponse response) {
        this.response = response;
    }
}
