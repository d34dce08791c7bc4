/*
 * Carries a ListOpPromotionActivityResponse in the RestResponseBase envelope, with the same
 * payload type and layout as the list-promotion response.
 */
package com.taltevo.rest.promotion.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.ListOpPromotionActivityResponse;

public class PromotionSearchPromotionRestResponse extends RestResponseBase {
   /**
    * Same reference whether it is read from the field or through getResponse.
    */
   public ListOpPromotionActivityResponse response;

    public ListOpPromotionActivityResponse getResponse() {
        return response;
    }

    public void setResponse(ListOpPromotionActivityResponse response) {
        this.response = response;
    }
}
