/*
 * REST envelope for the register namespace query, with the same list-of-GetNamespaceListResponse
 * payload shape as the conference namespace response.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetRegisterNamespaceIdListRestResponse extends RestResponseBase {

    public List<GetNamespaceListResponse> response;

    public List<GetNamespaceListResponse> getResponse() {
        return response;
    }

    public void setResponse(List<GetNamespaceListResponse> response) {
        this.response = response;
    }
}
