/*
 * Reply wrapper that carries one ListAuthorizationRelationsResponse page as its payload, on top of
 * the fields inherited from RestResponseBase.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

public class ListAuthorizationRelationsRestResponse extends RestResponseBase {
    public ListAuthorizationRelationsResponse response;

    public ListAuthorizationRelationsResponse getResponse() {
        return response;
    }

    public void setResponse(ListAuthorizationRelationsResponse response) {
        this.response = response;
    }
}
