/*
 * Carries a ServiceAllianceDTO directly as the payload of a RestResponseBase subclass; the public
 * response field starts null.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetServiceAllianceEnterpriseDetailRestResponse extends RestResponseBase {

    public ServiceAllianceDTO response;

    public ServiceAllianceDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceAllianceDTO response) {
        this.response = response;
    }
}
