/*
 * Carries a UserInfo as the payload of a RestResponseBase response, exposed through a public field
 * and getter and setter.
 */
package com.taltevo.rest.oauth2api;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

public class GetUserInfoRestResponse extends RestResponseBase{

    public UserInfo response;

    /**
     * Empty constructor; response is null until it is set.
     */
    public GetUserInfoRestResponse() {
    }

    public UserInfo getResponse() {
        return response;
    }

    public void setResponse(UserInfo response) {
        this.response = response;
    }
}
