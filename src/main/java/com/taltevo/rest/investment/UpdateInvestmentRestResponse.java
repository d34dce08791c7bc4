/*
 * Extends RestResponseBase to carry a single Long result in the public response field.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class UpdateInvestmentRestResponse extends RestResponseBase {
    public Long response;

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}
