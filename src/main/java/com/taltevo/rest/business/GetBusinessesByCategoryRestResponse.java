/*
 * Wraps a GetBusinessesByCategoryCommandResponse, which holds the business list, favorite count
 * and next-page offset, as the payload of a RestResponseBase subclass.
 */
package com.taltevo.rest.business;

import com.taltevo.rest.RestResponseBase;

public class GetBusinessesByCategoryRestResponse extends RestResponseBase {

    public GetBusinessesByCategoryCommandResponse response;

    public GetBusinessesByCategoryRestResponse() {
        super();
    }

    public GetBusinessesByCategoryCommandResponse getResponse() {
        return response;
    }

    public void setResponse(GetBusinessesByCategoryCommandResponse response) {
        this.response = response;
    }

}
