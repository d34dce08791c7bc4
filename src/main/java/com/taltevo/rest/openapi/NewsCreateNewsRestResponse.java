/*
 * Wraps a CreateNewsResponse from the open news package as the response payload of a
 * RestResponseBase subclass.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.news.open.CreateNewsResponse;

public class NewsCreateNewsRestResponse extends RestResponseBase{
    public CreateNewsResponse response;

    public CreateNewsResponse getResponse() {
        return response;
    }

    public void setResponse(CreateNewsResponse response) {
        this.response = response;
    }
}
