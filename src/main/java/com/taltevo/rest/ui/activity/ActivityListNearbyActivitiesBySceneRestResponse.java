/*
 * Pairs the RestResponseBase envelope with a ListActivitiesReponse payload from the activity
 * package, so this scene-based wrapper reuses the general activity list shape.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ListActivitiesReponse;

public class ActivityListNearbyActivitiesBySceneRestResponse extends RestResponseBase {
    public ListActivitiesReponse response;

    public ListActivitiesReponse getResponse() {
        return response;
    }

    public void setResponse(ListActivitiesReponse response) {
        this.response = response;
    }
}
