/*
 * Extends RestResponseBase with a single Long payload, response, which the empty constructor
 * leaves null until setResponse is called.
 */
package com.taltevo.rest.favorite;

import com.taltevo.rest.RestResponseBase;

public class AddFavoriteRestResponse extends RestResponseBase {
    public Long response;

    public AddFavoriteRestResponse() {
    }

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}
