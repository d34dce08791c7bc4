/*
 * Pairs RestResponseBase with a LeasePromotionConfigDTO payload, assignable through the public
 * field or setResponse; it declares no toString.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response is LeasePromotionConfigDTO; null until set.
 */
public class EntryGetLeasePromotionConfigRestResponse extends RestResponseBase {
    public LeasePromotionConfigDTO response;

    public LeasePromotionConfigDTO getResponse() {
        return response;
    }

    public void setResponse(LeasePromotionConfigDTO response) {
        this.response = response;
    }
}
