/*
 * Reply wrapper that returns AuthorizationServiceModuleDTO entries as a plain list payload, and
 * the getter and setter share the single public field.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListAuthorizationServiceModulesRestResponse extends RestResponseBase {
    public List<AuthorizationServiceModuleDTO> response;

    public List<AuthorizationServiceModuleDTO> getResponse() {
        return response;
    }

    public void setResponse(List<AuthorizationServiceModuleDTO> response) {
        this.response = response;
    }
}
