/*
 * Pairs a GetOpPromotionActivityByPromotionId payload with the RestResponseBase envelope, with the
 * same shape as the close-promotion response.
 */
package com.taltevo.rest.promotion.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.GetOpPromotionActivityByPromotionId;

public class PromotionGetPromotionByIdRestResponse extends RestResponseBase {

    /**
     * Public, so callers may set it directly instead of through setResponse, and both routes have
     * the same effect.
     */
    public GetOpPromotionActivityByPromotionId response;

    public GetOpPromotionActivityByPromotionId getResponse() {
        return response;
    }

    public void setResponse(GetOpPromotionActivityByPromotionId response) {
        this.response = response;
    }
}
