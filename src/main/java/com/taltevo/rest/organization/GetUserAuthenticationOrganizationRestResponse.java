/*
 * Subclass of RestResponseBase whose only addition is a public UserAuthenticationOrganizationDTO
 * response, read and written through plain accessors with no copying.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a UserAuthenticationOrganizationDTO.
 */
public class GetUserAuthenticationOrganizationRestResponse extends RestResponseBase {

    public UserAuthenticationOrganizationDTO response;

    public UserAuthenticationOrganizationDTO getResponse() {
        return response;
    }

    public void setResponse(UserAuthenticationOrganizationDTO response) {
        this.response = response;
    }
}
