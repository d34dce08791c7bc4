/*
 * Carries a nullable Long result alongside the fields inherited from RestResponseBase, readable
 * directly or through its accessors.
 */
package com.taltevo.android.volley.vendor.response;

import com.taltevo.rest.RestResponseBase;

public class LongRestResponse extends RestResponseBase {

    public Long response;

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}
