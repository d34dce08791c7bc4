/*
 * Extends RestResponseBase, carrying one UserInfo object in its response field through a plain
 * getter and setter.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetFamilyMemberInfoRestResponse extends RestResponseBase {

    public UserInfo response;

    public UserInfo getResponse() {
        return response;
    }

    public void setResponse(UserInfo response) {
        this.response = response;
    }
}
