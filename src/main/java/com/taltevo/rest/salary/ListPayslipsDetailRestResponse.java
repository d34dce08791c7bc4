/*
 * Wraps a ListPayslipsDetailResponse in the REST reply base. No constructor is declared, so Java's
 * default one leaves response null.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

public class ListPayslipsDetailRestResponse extends RestResponseBase {
    public ListPayslipsDetailResponse response;

    public ListPayslipsDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ListPayslipsDetailResponse response) {
        this.response = response;
    }
}
