/*
 * REST envelope carrying a user account DTO as the result of a video-conference account
 * verification, on top of the RestResponseBase fields.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class VerifyVideoConfAccountRestResponse extends RestResponseBase {

    public UserAccountDTO response;

    public VerifyVideoConfAccountRestResponse() {
    }

    public UserAccountDTO getResponse() {
        return response;
    }

    public void setResponse(UserAccountDTO response) {
        this.response = response;
    }
}
