/*
 * Adds a QueryDefaultRuleAdminResponse payload field to the RestResponseBase type; the payload
 * stays null until setResponse is called.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.admin.QueryDefaultRuleAdminResponse;

public class GetResourceRuleByIdRestResponse extends RestResponseBase {
    public QueryDefaultRuleAdminResponse response;

    public QueryDefaultRuleAdminResponse getResponse() {
        return response;
    }

    public void setResponse(QueryDefaultRuleAdminResponse response) {
        this.response = response;
    }
}
