/*
 * Adds one UserInfo payload to RestResponseBase, readable directly through the response field or
 * through the accessors.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

public class ValidateUserPassRestResponse extends RestResponseBase {
    public UserInfo response;

    public UserInfo getResponse() {
        return response;
    }

    public void setResponse(UserInfo response) {
        this.response = response;
    }
}
