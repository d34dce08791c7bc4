/*
 * Carries the result of an enterprise-customer creation call: the inherited RestResponseBase part
 * plus the EnterpriseCustomerDTO held in the public response field.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;

public class CreateEnterpriseCustomerRestResponse extends RestResponseBase {
    public EnterpriseCustomerDTO response;

    public CreateEnterpriseCustomerRestResponse() {
    }

    public EnterpriseCustomerDTO getResponse() {
        return response;
    }

    public void setResponse(EnterpriseCustomerDTO response) {
        this.response = response;
    }
}
