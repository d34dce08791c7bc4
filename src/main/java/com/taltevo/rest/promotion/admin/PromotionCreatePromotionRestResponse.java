/*
 * Carries an OpPromotionActivityDTO inside the RestResponseBase envelope, exposed both as a public
 * field and through a plain getter and setter pair.
 */
package com.taltevo.rest.promotion.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.OpPromotionActivityDTO;

public class PromotionCreatePromotionRestResponse extends RestResponseBase {
     /**
      * Field and accessors share one reference, so writing either one changes what the other
      * returns.
      */
     public OpPromotionActivityDTO  response;

    public OpPromotionActivityDTO getResponse() {
        return response;
    }

    public void setResponse(OpPromotionActivityDTO response) {
        this.response = response;
    }
}
