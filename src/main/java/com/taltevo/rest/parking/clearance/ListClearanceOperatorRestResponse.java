/*
 * Wraps a ListClearanceOperatorResponse in the shared RestResponseBase envelope as the reply that
 * lists clearance operators.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.rest.RestResponseBase;

public class ListClearanceOperatorRestResponse extends RestResponseBase {
    public ListClearanceOperatorResponse response;

    public ListClearanceOperatorResponse getResponse() {
        return response;
    }

    public void setResponse(ListClearanceOperatorResponse response) {
        this.response = response;
    }
}
