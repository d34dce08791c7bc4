/*
 * Adds a ListTaskPostsResponse payload to the fields inherited from RestResponseBase; the payload
 * stays null until setResponse stores one.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.rest.RestResponseBase;

public class OrgListMyTaskPostsBySceneRestResponse extends RestResponseBase{

    public ListTaskPostsResponse response;

    public ListTaskPostsResponse getResponse() {
        return response;
    }

    public void setResponse(ListTaskPostsResponse response) {
        this.response = response;
    }
}
