/*
 * Extends RestResponseBase to carry one InvestmentAdDetailDTO as the response payload, set and
 * read through plain accessors.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.rest.RestResponseBase;

public class GetInvestmentAdRestResponse extends RestResponseBase {

    public InvestmentAdDetailDTO response;

    public InvestmentAdDetailDTO getResponse() {
        return response;
    }

    public void setResponse(InvestmentAdDetailDTO response) {
        this.response = response;
    }
}
