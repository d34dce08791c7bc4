/*
 * Puts a ListOpPromotionActivityResponse inside the RestResponseBase envelope, so a list of
 * promotion activities travels with the shared response fields.
 */
package com.taltevo.rest.promotion.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.ListOpPromotionActivityResponse;

public class PromotionListPromotionRestResponse extends RestResponseBase {
    /**
     * Null until a caller sets it, and no check here forces it to be present.
     */
    public ListOpPromotionActivityResponse response;

    public ListOpPromotionActivityResponse getResponse() {
        return response;
    }

    public void setResponse(ListOpPromotionActivityResponse response) {
        this.response = response;
    }
}
