/*
 * Carries a ServiceAllianceDisplayModeDTO directly as the payload of a RestResponseBase subclass,
 * with no intermediate response class; response starts null.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetServiceAllianceDisplayModeRestResponse extends RestResponseBase {

    public ServiceAllianceDisplayModeDTO response;

    public ServiceAllianceDisplayModeDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceAllianceDisplayModeDTO response) {
        this.response = response;
    }

}
