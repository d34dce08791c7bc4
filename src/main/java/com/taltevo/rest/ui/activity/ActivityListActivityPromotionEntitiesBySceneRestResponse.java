/*
 * Wraps a ListActivityPromotionEntitiesBySceneReponse in the RestResponseBase envelope. The
 * payload sits in the public response field, which stays null until setResponse is called.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.rest.RestResponseBase;

public class ActivityListActivityPromotionEntitiesBySceneRestResponse extends RestResponseBase {

    public ListActivityPromotionEntitiesBySceneReponse response;

    public ListActivityPromotionEntitiesBySceneReponse getResponse() {
        return response;
    }

    public void setResponse(ListActivityPromotionEntitiesBySceneReponse response) {
        this.response = response;
    }
}
