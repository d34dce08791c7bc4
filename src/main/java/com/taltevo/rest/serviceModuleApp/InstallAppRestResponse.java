/*
 * Wraps a ServiceModuleAppDTO as the payload of a RestResponseBase subclass. Callers can reach the
 * payload through the public field or through its accessor pair.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.portal.ServiceModuleAppDTO;

public class InstallAppRestResponse extends RestResponseBase {
    public ServiceModuleAppDTO response;

    public ServiceModuleAppDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceModuleAppDTO response) {
        this.response = response;
    }
}
