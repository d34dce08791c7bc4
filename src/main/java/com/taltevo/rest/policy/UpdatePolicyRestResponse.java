/*
 * Returns the policy as a PolicyDTO in response over RestResponseBase; the field is null until
 * setResponse is called.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class UpdatePolicyRestResponse extends RestResponseBase {

    public PolicyDTO response;

    public UpdatePolicyRestResponse() {

    }

    public PolicyDTO getResponse() {
        return response;
    }

    public void setResponse(PolicyDTO response) {
        this.response = response;
    }

}
