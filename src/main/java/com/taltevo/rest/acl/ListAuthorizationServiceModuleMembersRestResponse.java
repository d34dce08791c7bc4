/*
 * Reply wrapper whose payload is a bare list of AuthorizationServiceModuleMembersDTO with no
 * paging or count fields of its own; the setter keeps the given list reference as it is.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListAuthorizationServiceModuleMembersRestResponse extends RestResponseBase {
    public List<AuthorizationServiceModuleMembersDTO> response;

    public List<AuthorizationServiceModuleMembersDTO> getResponse() {
        return response;
    }

    public void setResponse(List<AuthorizationServiceModuleMembersDTO> response) {
        this.response = response;
    }
}
