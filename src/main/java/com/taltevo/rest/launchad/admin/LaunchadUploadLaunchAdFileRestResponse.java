/*
 * Response envelope for the admin launch ad file upload. Its payload is the content server's
 * UploadCsFileResponse rather than a LaunchAdDTO.
 */
package com.taltevo.rest.launchad.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadCsFileResponse;

public class LaunchadUploadLaunchAdFileRestResponse extends RestResponseBase {

    public UploadCsFileResponse response;

    public UploadCsFileResponse getResponse() {
        return response;
    }

    public void setResponse(UploadCsFileResponse response) {
        this.response = response;
    }
}
