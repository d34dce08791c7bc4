/*
 * Wraps a UserContactSimpleInfoDTO as the payload of a response built on RestResponseBase,
 * reachable through the public field or its accessors.
 */
package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

public class GetCurrentUserContactSimpleInfoRestResponse extends RestResponseBase{

    public UserContactSimpleInfoDTO response;

    public UserContactSimpleInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UserContactSimpleInfoDTO response) {
        this.response = response;
    }
}
