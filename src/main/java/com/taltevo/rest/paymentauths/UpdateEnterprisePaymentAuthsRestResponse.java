/*
 * Holds the EnterprisePaymentAuthsDTO list returned by an update as a REST reply payload, shaped
 * the same way as ListEnterprisePaymentAuthsRestResponse.
 */
package com.taltevo.rest.paymentauths;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class UpdateEnterprisePaymentAuthsRestResponse extends RestResponseBase {

    public List<EnterprisePaymentAuthsDTO> response;



    public List<EnterprisePaymentAuthsDTO> getResponse() {
        return response;
    }

    public void setResponse(List<EnterprisePaymentAuthsDTO> response) {
        this.response = response;
    }
}
