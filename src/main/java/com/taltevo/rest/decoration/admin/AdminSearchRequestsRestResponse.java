/*
 * Adds a SearchRequestResponse payload to RestResponseBase, so a search reply carries the base
 * response data plus this one result object.
 */
package com.taltevo.rest.decoration.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.decoration.SearchRequestResponse;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.decoration.SearchRequestResponse}</li>
 * </ul>
 */
public class AdminSearchRequestsRestResponse extends RestResponseBase {
    /**
     * Left null by the implicit constructor and stored without any check.
     */
    public SearchRequestResponse response;

    public SearchRequestResponse getResponse() {
        return response;
    }

    public void setResponse(SearchRequestResponse response) {
        this.response = response;
    }
}
