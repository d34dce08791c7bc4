/*
 * Wraps a GetUserByUuidResponse as the response payload of a RestResponseBase subclass, readable
 * through the public field or the getter.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserByUuidResponse;

public class GetUserInfoByUuidRestResponse extends RestResponseBase {
    public GetUserByUuidResponse response;

    public GetUserByUuidResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserByUuidResponse response) {
        this.response = response;
    }
}
