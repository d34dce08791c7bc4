/*
 * Wraps a ListSuppliersResponse payload on top of RestResponseBase; its shape matches
 * ListSuppliersRestResponse field for field.
 */
package com.taltevo.rest.supplier;

import com.taltevo.rest.RestResponseBase;

public class ListSuppliersForSecondPartyRestResponse extends RestResponseBase {
    public ListSuppliersResponse response;

    public ListSuppliersResponse getResponse() {
        return response;
    }

    public void setResponse(ListSuppliersResponse response) {
        this.response = response;
    }
}
