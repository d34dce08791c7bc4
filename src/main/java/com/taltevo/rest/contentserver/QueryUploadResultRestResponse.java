/*
 * Carries an UploadFileInfoDTO in response on top of RestResponseBase; WaitScanRestResponse wraps
 * the same DTO type the same way.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.rest.RestResponseBase;

public class QueryUploadResultRestResponse extends RestResponseBase {

    public UploadFileInfoDTO response;

    public QueryUploadResultRestResponse(){
    }

    public UploadFileInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UploadFileInfoDTO response) {
        this.response = response;
    }
}
