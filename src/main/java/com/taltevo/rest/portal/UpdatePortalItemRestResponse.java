/*
 * Carries a single PortalItemDTO as the payload of a REST reply, alongside whatever
 * RestResponseBase itself holds.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

public class UpdatePortalItemRestResponse extends RestResponseBase {

    public PortalItemDTO response;

    public UpdatePortalItemRestResponse() {
    }

    public PortalItemDTO getResponse() {
        return response;
    }

    public void setResponse(PortalItemDTO response) {
        this.response = response;
    }
}
