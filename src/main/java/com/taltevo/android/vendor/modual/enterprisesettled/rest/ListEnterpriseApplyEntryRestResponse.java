/*
 * Envelope for the apply-entry list reply: one public payload field with a plain getter and
 * setter, holding whatever the parser or a caller last stored there.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryResponse;

/**
 * Envelope whose response is ListEnterpriseApplyEntryResponse; null until set.
 */
public class ListEnterpriseApplyEntryRestResponse extends RestResponseBase {
    public ListEnterpriseApplyEntryResponse response;

    public ListEnterpriseApplyEntryResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseApplyEntryResponse response) {
        this.response = response;
    }
}
