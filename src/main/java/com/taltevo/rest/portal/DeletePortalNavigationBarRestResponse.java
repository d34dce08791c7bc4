/*
 * Response envelope extending RestResponseBase that carries one PortalNavigationBarDTO, read and
 * written through getResponse and setResponse.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

public class DeletePortalNavigationBarRestResponse extends RestResponseBase {

    public PortalNavigationBarDTO response;

    public PortalNavigationBarDTO getResponse() {
        return response;
    }

    public void setResponse(PortalNavigationBarDTO response) {
        this.response = response;
    }

}
