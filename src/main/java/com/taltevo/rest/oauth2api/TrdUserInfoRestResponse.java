/*
 * Carries a UserInfoDTO as the payload of a RestResponseBase response, with a public field and
 * accessors.
 */
package com.taltevo.rest.oauth2api;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfoDTO;

public class TrdUserInfoRestResponse extends RestResponseBase{

    public UserInfoDTO response;

    /**
     * Empty constructor, so response stays null until a caller assigns it.
     */
    public TrdUserInfoRestResponse() {
    }

    public UserInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UserInfoDTO response) {
        this.response = response;
    }
}
