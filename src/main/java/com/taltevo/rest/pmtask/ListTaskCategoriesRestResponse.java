/*
 * Wraps a ListTaskCategoriesResponse as the response payload, on top of the fields inherited from
 * RestResponseBase.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

public class ListTaskCategoriesRestResponse extends RestResponseBase {

    public ListTaskCategoriesResponse response;

    public ListTaskCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListTaskCategoriesResponse response) {
        this.response = response;
    }
}
