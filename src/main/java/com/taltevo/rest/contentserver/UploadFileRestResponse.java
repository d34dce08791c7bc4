/*
 * Carries a list of UploadCsFileResponse objects in response.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class UploadFileRestResponse extends RestResponseBase {

    public List<UploadCsFileResponse> response;

    public UploadFileRestResponse(){
    }

    public List<UploadCsFileResponse> getResponse() {
        return response;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getResponse.
     */
    public void setResponse(List<UploadCsFileResponse> responses) {
        this.response = responses;
    }
}
