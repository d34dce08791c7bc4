/*
 * Reply wrapper whose payload is a list of ServiceModuleAuthorizationsDTO, and the list reference
 * is stored and returned unchanged.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListServiceModuleAdministratorsRestResponse extends RestResponseBase {
    public List<ServiceModuleAuthorizationsDTO> response;

    public List<ServiceModuleAuthorizationsDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ServiceModuleAuthorizationsDTO> response) {
        this.response = response;
    }
}
