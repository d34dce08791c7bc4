/*
 * Carries a single PortalLayoutDTO as the payload of a REST reply. The field is public and can
 * also be read through its getter.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

public class UpdatePortalLayoutRestResponse extends RestResponseBase {

    public PortalLayoutDTO response;

    public UpdatePortalLayoutRestResponse() {
    }

    public PortalLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(PortalLayoutDTO response) {
        this.response = response;
    }
}
