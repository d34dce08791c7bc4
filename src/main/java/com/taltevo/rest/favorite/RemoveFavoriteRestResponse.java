/*
 * Extends RestResponseBase with one Long payload, response, which stays null until setResponse is
 * called.
 */
package com.taltevo.rest.favorite;

import com.taltevo.rest.RestResponseBase;

public class RemoveFavoriteRestResponse extends RestResponseBase {
    public Long response;

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}
