/*
 * Reply wrapper with a ServiceModuleDTO list payload, the same element type that
 * ListServiceModulesRestResponse uses.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListServiceModulesByTargetRestResponse extends RestResponseBase {
    public List<ServiceModuleDTO> response;

    public List<ServiceModuleDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ServiceModuleDTO> response) {
        this.response = response;
    }
}
