/*
 * Wraps a ListOfficialActivitiesBySceneReponse in the RestResponseBase envelope. The payload field
 * is public and stays null until it is set.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.rest.RestResponseBase;

public class ActivityListOfficialActivitiesBySceneRestResponse extends RestResponseBase {
    public ListOfficialActivitiesBySceneReponse response;

    public ListOfficialActivitiesBySceneReponse getResponse() {
        return response;
    }

    public void setResponse(ListOfficialActivitiesBySceneReponse response) {
        this.response = response;
    }
}
