/*
 * Wraps the SignupInfoDTO produced by a signup info update as the payload of a REST reply;
 * response stays null until set.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class UpdateSignupInfoRestResponse extends RestResponseBase {

    public SignupInfoDTO response;

    public UpdateSignupInfoRestResponse() {
    }

    public SignupInfoDTO getResponse() {
        return response;
    }

    public void setResponse(SignupInfoDTO response) {
        this.response = response;
    }

}
