/*
 * Wraps a SendPayslipResponse as the payload of a REST reply, alongside the fields inherited from
 * RestResponseBase.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

public class SendPayslipRestResponse extends RestResponseBase{

    public SendPayslipResponse response;

    public SendPayslipResponse getResponse() {
        return response;
    }

    public void setResponse(SendPayslipResponse response) {
        this.response = response;
    }

}
