/*
 * Carries the PreviewDTO returned by a get request as the payload of a REST reply built on
 * RestResponseBase.
 */
package com.taltevo.rest.preview;

import com.taltevo.rest.RestResponseBase;

public class GetPreviewRestResponse extends RestResponseBase {

    public PreviewDTO response;

    public GetPreviewRestResponse() {
    }

    public PreviewDTO getResponse() {
        return response;
    }

    public void setResponse(PreviewDTO response) {
        this.response = response;
    }
}
