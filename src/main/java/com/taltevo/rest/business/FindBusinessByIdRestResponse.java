/*
 * Wraps a single BusinessDTO as the payload of a RestResponseBase subclass; response is null until
 * setResponse assigns one.
 */
package com.taltevo.rest.business;

import com.taltevo.rest.RestResponseBase;

public class FindBusinessByIdRestResponse extends RestResponseBase {

    public BusinessDTO response;

    public FindBusinessByIdRestResponse() {
        super();
    }

    public BusinessDTO getResponse() {
        return response;
    }

    public void setResponse(BusinessDTO response) {
        this.response = response;
    }

}
