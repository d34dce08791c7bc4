/*
 * Adds a SearchEquipmentsResponse payload to RestResponseBase, held in a public field that the
 * getter and setter read and replace directly.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class SearchEquipmentsRestResponse extends RestResponseBase {
    public SearchEquipmentsResponse response;

    public SearchEquipmentsRestResponse() {
    }

    public SearchEquipmentsResponse getResponse() {
        return this.response;
    }

    public void setResponse(SearchEquipmentsResponse response) {
        this.response = response;
    }
}
