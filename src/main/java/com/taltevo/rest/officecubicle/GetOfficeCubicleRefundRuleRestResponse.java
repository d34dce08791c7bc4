/*
 * Wraps a GetOfficeCubicleRefundRuleResponse payload in the RestResponseBase envelope; response
 * stays null until setResponse is called.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;

public class GetOfficeCubicleRefundRuleRestResponse extends RestResponseBase {

    public GetOfficeCubicleRefundRuleResponse response;

    public GetOfficeCubicleRefundRuleRestResponse(){}

    public GetOfficeCubicleRefundRuleResponse getResponse() {
        return response;
    }

    public void setResponse(GetOfficeCubicleRefundRuleResponse response) {
        this.response = response;
    }
}
