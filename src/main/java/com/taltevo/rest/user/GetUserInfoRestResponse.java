/*
 * Extends RestResponseBase to return one UserInfo object in its response field via plain
 * accessors.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserInfoRestResponse extends RestResponseBase {

    public UserInfo response;

    public UserInfo getResponse() {
        return response;
    }

    public void setResponse(UserInfo response) {
        this.response = response;
    }
}
