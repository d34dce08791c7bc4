/*
 * Wraps a GetAdministratorInfosByUserIdResponse payload in a RestResponseBase subclass, with a
 * public field and a matching getter and setter.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

public class GetAdministratorInfosByUserIdRestResponse extends RestResponseBase {

    public GetAdministratorInfosByUserIdResponse response;

    public GetAdministratorInfosByUserIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetAdministratorInfosByUserIdResponse response) {
        this.response = response;
    }
}
