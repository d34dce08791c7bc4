/*
 * Adds one GetSceneTypeResponse payload field, with getter and setter, to the RestResponseBase
 * type.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetSceneTypeRestResponse extends RestResponseBase {

    public GetSceneTypeResponse response;

    public GetSceneTypeResponse getResponse() {
        return response;
    }

    public void setResponse(GetSceneTypeResponse response) {
        this.response = response;
    }

}
