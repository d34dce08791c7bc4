/*
 * Wraps a list of EnterpriseDTO in the fields inherited from RestResponseBase.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * REST envelope carrying a list of EnterpriseDTO.
 */
public class SearchEnterprisesRestResponse extends RestResponseBase {

    /**
     * The list is stored and returned by reference, with no copying in either direction.
     */
    public List<EnterpriseDTO> response;

    public List<EnterpriseDTO> getResponse() {
        return response;
    }

    public void setResponse(List<EnterpriseDTO> response) {
        this.response = response;
    }
}
