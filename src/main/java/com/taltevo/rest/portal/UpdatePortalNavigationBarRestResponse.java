/*
 * Carries a single PortalNavigationBarDTO as a REST reply payload. The public field and its getter
 * and setter all expose the same reference.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

public class UpdatePortalNavigationBarRestResponse extends RestResponseBase {

    public PortalNavigationBarDTO response;

    public UpdatePortalNavigationBarRestResponse() {
    }

    public PortalNavigationBarDTO getResponse() {
        return response;
    }

    public void setResponse(PortalNavigationBarDTO response) {
        this.response = response;
    }
}
