/*
 * Wraps a ListBusinessPromotionEntitiesReponse, whose entity list starts out empty, as the payload
 * of a RestResponseBase subclass; response itself stays null until set.
 */
package com.taltevo.rest.business;

import com.taltevo.rest.RestResponseBase;

public class ListBusinessPromotionEntitiesRestResponse extends RestResponseBase {
    public ListBusinessPromotionEntitiesReponse response;
    
    public ListBusinessPromotionEntitiesRestResponse() {
        super();
    }

    public ListBusinessPromotionEntitiesReponse getResponse() {
        return response;
    }

    public void setResponse(ListBusinessPromotionEntitiesReponse response) {
        this.response = response;
    }

}
