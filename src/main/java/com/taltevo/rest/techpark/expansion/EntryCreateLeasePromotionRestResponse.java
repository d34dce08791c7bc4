/*
 * Pairs RestResponseBase with one BuildingForRentDTO payload, settable through the field or the
 * setter; no toString override here.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response is BuildingForRentDTO; null until set.
 */
public class EntryCreateLeasePromotionRestResponse extends RestResponseBase {
    public BuildingForRentDTO response;

    public BuildingForRentDTO getResponse() {
        return response;
    }

    public void setResponse(BuildingForRentDTO response) {
        this.response = response;
    }
}
