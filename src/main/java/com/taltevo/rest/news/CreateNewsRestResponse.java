/*
 * Carries a CreateNewsResponse as the payload of a RestResponseBase reply via its public field or
 * accessors.
 */
package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

public class CreateNewsRestResponse extends RestResponseBase{
    public CreateNewsResponse response;

    public CreateNewsResponse getResponse() {
        return response;
    }

    public void setResponse(CreateNewsResponse response) {
        this.response = response;
    }
}
