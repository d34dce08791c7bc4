/*
 * Wraps a DraftWelfareResponse in the shared RestResponseBase envelope; the public response field
 * is null until set.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class DraftWelfareRestResponse extends RestResponseBase {

    public DraftWelfareResponse response;

    public DraftWelfareResponse getResponse() {
        return response;
    }

    public void setResponse(DraftWelfareResponse response) {
        this.response = response;
    }
}
