/*
 * Response envelope that extends RestResponseBase and adds one field, response, which holds a
 * single OrganizationMemberDTO and stays null until setResponse assigns it.
 */
package com.taltevo.rest.organization.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationMemberDTO;

public class OrgVerifyPersonnelByPhoneRestResponse extends RestResponseBase {

    public OrganizationMemberDTO response;

    public OrganizationMemberDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationMemberDTO response) {
        this.response = response;
    }
}
