/*
 * Carries an UploadFileInfoDTO in response on top of RestResponseBase, the same payload
 * QueryUploadResultRestResponse returns.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.rest.RestResponseBase;

public class WaitScanRestResponse extends RestResponseBase {

    public UploadFileInfoDTO response;

    public WaitScanRestResponse(){
    }

    public UploadFileInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UploadFileInfoDTO response) {
        this.response = response;
    }
}
