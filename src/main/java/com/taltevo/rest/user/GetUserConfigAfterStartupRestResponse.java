/*
 * Extends RestResponseBase with a GetUserConfigAfterStartupResponse in its response field; the
 * explicit no-argument constructor leaves that field null until set.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserConfigAfterStartupRestResponse  extends RestResponseBase {

    public GetUserConfigAfterStartupResponse response;

    public GetUserConfigAfterStartupRestResponse() {
    }

    public GetUserConfigAfterStartupResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserConfigAfterStartupResponse response) {
        this.response = response;
    }
}
