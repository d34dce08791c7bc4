/*
 * The payload is a ListEnterpriseDetailResponse, set through the public field or setResponse; no
 * toString is defined.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with a page of enterprise summaries.
 */
public class EntryListEnterprisesAbstractRestResponse extends RestResponseBase {

    public ListEnterpriseDetailResponse response;

    public ListEnterpriseDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseDetailResponse response) {
        this.response = response;
    }
}
