/*
 * Envelope that extends RestResponseBase and carries one OrganizationOrderDTO in its response
 * field, with only a getter and a setter.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class CreatePmBillOrderRestResponse extends RestResponseBase {

    public OrganizationOrderDTO response;

    public OrganizationOrderDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationOrderDTO response) {
        this.response = response;
    }

}
