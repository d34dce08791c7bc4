/*
 * Extends RestResponseBase with a response field holding the UserTokenCommandResponse returned by
 * the identifier lookup; the field is null until setResponse is called.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserTokenCommandResponse;

public class FindUserByIndentifierRestResponse extends RestResponseBase {
    public UserTokenCommandResponse response;

    public UserTokenCommandResponse getResponse() {
        return response;
    }

    public void setResponse(UserTokenCommandResponse response) {
        this.response = response;
    }
}
