/*
 * Envelope putting a ListForumServiceTypesResponse under response, so the entries appear at
 * response.dtos beside the RestResponseBase fields.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

public class ListForumServiceTypesRestResponse extends RestResponseBase {

    public ListForumServiceTypesResponse response;

    public ListForumServiceTypesResponse getResponse() {
        return response;
    }

    public void setResponse(ListForumServiceTypesResponse response) {
        this.response = response;
    }
}
