/*
 * Carries the PreviewDTO produced by an add request as the payload of a REST reply built on
 * RestResponseBase.
 */
package com.taltevo.rest.preview;

import com.taltevo.rest.RestResponseBase;

public class AddPreviewRestResponse extends RestResponseBase {

    public PreviewDTO response;

    public AddPreviewRestResponse() {
    }

    public PreviewDTO getResponse() {
        return response;
    }

    public void setResponse(PreviewDTO response) {
        this.response = response;
    }
}
