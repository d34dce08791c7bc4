/*
 * Wraps a GetOpPromotionActivityByPromotionId payload in the shared RestResponseBase envelope, and
 * the public field and its getter and setter all hold one reference.
 */
package com.taltevo.rest.promotion.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.GetOpPromotionActivityByPromotionId;

public class PromotionClosePromotionRestResponse extends RestResponseBase {

    /**
     * Left null until setResponse is called, so a reply built without a payload serializes with an
     * empty response.
     */
    public GetOpPromotionActivityByPromotionId response;

    public GetOpPromotionActivityByPromotionId getResponse() {
        return response;
    }

    public void setResponse(GetOpPromotionActivityByPromotionId response) {
        this.response = response;
    }
}
