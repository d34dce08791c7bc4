/*
 * Envelope for a single-group fetch: RestResponseBase plus a public GroupDTO field named response.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class GetRestResponse extends RestResponseBase {

    public GroupDTO response;

    public GroupDTO getResponse() {
        return response;
    }

    public void setResponse(GroupDTO response) {
        this.response = response;
    }
}
