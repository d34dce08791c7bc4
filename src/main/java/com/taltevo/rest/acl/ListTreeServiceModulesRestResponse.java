/*
 * Reply wrapper with a ServiceModuleDTO list payload. The list itself is flat, so any tree shape
 * has to come from the DTOs.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListTreeServiceModulesRestResponse extends RestResponseBase {
    public List<ServiceModuleDTO> response;

    public List<ServiceModuleDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ServiceModuleDTO> response) {
        this.response = response;
    }

}
