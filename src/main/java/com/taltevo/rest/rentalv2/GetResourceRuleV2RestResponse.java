/*
 * Puts a GetResourceRuleV2Response payload on RestResponseBase through one public field with its
 * getter and setter.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetResourceRuleV2RestResponse extends RestResponseBase {

    public GetResourceRuleV2Response response;

    public GetResourceRuleV2Response getResponse() {
        return response;
    }

    public void setResponse(GetResourceRuleV2Response response) {
        this.response = response;
    }
}
