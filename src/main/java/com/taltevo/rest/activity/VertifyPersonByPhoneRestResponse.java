/*
 * Wraps a SignupInfoDTO as the payload of a REST reply for a person check by phone; response is
 * null until set.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class VertifyPersonByPhoneRestResponse extends RestResponseBase {

    public SignupInfoDTO response;

    public VertifyPersonByPhoneRestResponse() {
    }

    public SignupInfoDTO getResponse() {
        return response;
    }

    public void setResponse(SignupInfoDTO response) {
        this.response = response;
    }

}
