/*
 * Extends RestResponseBase to carry one InvitedCustomerDTO as its response payload, set and read
 * through plain accessors.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class ViewInvitedCustomerDetailRestResponse extends RestResponseBase {
    public InvitedCustomerDTO response;

    public InvitedCustomerDTO getResponse() {
        return response;
    }

    public void setResponse(InvitedCustomerDTO response) {
        this.response = response;
    }
}
