/*
 * Places a ListExpressCompanyResponse inside the RestResponseBase envelope as its response
 * payload.
 */
package com.taltevo.rest.express;

import com.taltevo.rest.RestResponseBase;

public class ListExpressCompanyRestResponse extends RestResponseBase {

    public ListExpressCompanyResponse response;

    public ListExpressCompanyResponse getResponse() {
        return response;
    }

    public void setResponse(final ListExpressCompanyResponse response) {
        this.response = response;
    }
}
