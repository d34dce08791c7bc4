/*
 * Carries one PolicyDTO in response on top of RestResponseBase; the field stays null until
 * setResponse is called.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class CreatePolicyRestResponse extends RestResponseBase {

    public PolicyDTO response;

    public CreatePolicyRestResponse() {

    }

    public PolicyDTO getResponse() {
        return response;
    }

    public void setResponse(PolicyDTO response) {
        this.response = response;
    }

}
