/*
 * Uses a ServiceAgreementDTO from the same package as the payload of a RestResponseBase response.
 */
package com.taltevo.rest.service_agreement;

import com.taltevo.rest.RestResponseBase;

public class GetServiceAgreementRestResponse extends RestResponseBase {

    public ServiceAgreementDTO response;

    public ServiceAgreementDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceAgreementDTO response) {
        this.response = response;
    }
}
