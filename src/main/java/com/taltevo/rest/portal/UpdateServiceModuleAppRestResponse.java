/*
 * Carries a single ServiceModuleAppDTO as the payload of a REST reply, on top of the fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

public class UpdateServiceModuleAppRestResponse extends RestResponseBase {
    
    public ServiceModuleAppDTO response;
    
    public UpdateServiceModuleAppRestResponse() {
    }


    public ServiceModuleAppDTO getResponse() {
        return response;
    }


    public void setResponse(ServiceModuleAppDTO response) {
        this.response = response;
    }
}
