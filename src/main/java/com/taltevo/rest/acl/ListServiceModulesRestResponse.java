/*
 * Reply wrapper whose payload is a flat list of ServiceModuleDTO.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListServiceModulesRestResponse  extends RestResponseBase {
    public List<ServiceModuleDTO> response;

    public List<ServiceModuleDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ServiceModuleDTO> response) {
        this.response = response;
    }
}
