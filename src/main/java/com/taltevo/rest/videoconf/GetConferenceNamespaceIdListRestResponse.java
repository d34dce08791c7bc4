/*
 * REST envelope whose payload is a list of GetNamespaceListResponse items for the conference
 * namespace query; the list stays null until set.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetConferenceNamespaceIdListRestResponse extends RestResponseBase {

    public List<GetNamespaceListResponse> response;

    public List<GetNamespaceListResponse> getResponse() {
        return response;
    }

    public void setResponse(List<GetNamespaceListResponse> response) {
        this.response = response;
    }
}
