/*
 * Wraps a GetEmployeePaymentAuthDetailResponse payload in the common REST envelope inherited from
 * RestResponseBase, exposed through the response field and its accessors.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.rest.RestResponseBase;

public class GetEmployeePaymentAuthDetailRestResponse extends RestResponseBase {
    public GetEmployeePaymentAuthDetailResponse response;

    public GetEmployeePaymentAuthDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetEmployeePaymentAuthDetailResponse response) {
        this.response = response;
    }
}
