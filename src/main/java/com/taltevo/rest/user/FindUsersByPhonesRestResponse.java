/*
 * Extends RestResponseBase to carry a FindUsersByPhonesResponse in its response field, exposed
 * through a plain getter and setter.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class FindUsersByPhonesRestResponse extends RestResponseBase {
    
    public FindUsersByPhonesResponse response;

    public FindUsersByPhonesResponse getResponse() {
        return response;
    }

    public void setResponse(FindUsersByPhonesResponse response) {
        this.response = response;
    }

}
