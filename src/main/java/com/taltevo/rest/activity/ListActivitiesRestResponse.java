/*
 * Places a ListActivitiesReponse as the response payload of a RestResponseBase subclass, exposed
 * by field and accessors.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class ListActivitiesRestResponse extends RestResponseBase {

    public ListActivitiesReponse response;

    public ListActivitiesReponse getResponse() {
        return response;
    }

    public void setResponse(ListActivitiesReponse response) {
        this.response = response;
    }

}
