/*
 * Wraps ListSharingPersonsResponse beside RestResponseBase; the persons are reached through
 * getResponse().getPersons(), and either step may yield null.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for the colleagues who share reminds with the caller.
 */
public class ListSharingPersonsRestResponse extends RestResponseBase {

    public ListSharingPersonsResponse response;

    public ListSharingPersonsResponse getResponse() {
        return response;
    }

    public void setResponse(ListSharingPersonsResponse response) {
        this.response = response;
    }
}
