/*
 * Carries a list of EnterprisePaymentAuthsDTO entries as the payload of a REST reply, alongside
 * the shared fields of RestResponseBase.
 */
package com.taltevo.rest.paymentauths;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListEnterprisePaymentAuthsRestResponse extends RestResponseBase {

    public List<EnterprisePaymentAuthsDTO> response;

    public List<EnterprisePaymentAuthsDTO> getResponse() {
        return response;
    }

    public void setResponse(List<EnterprisePaymentAuthsDTO> response) {
        this.response = response;
    }

}
