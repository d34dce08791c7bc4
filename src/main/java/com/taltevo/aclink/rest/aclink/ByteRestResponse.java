/*
 * Base REST response whose payload is a single Byte, such as the photo status
 * DeletePhotoByIdRequest reads.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ByteRestResponse extends RestResponseBase {
    private Byte response;

    public Byte getResponse() {
        return response;
    }

    public void setResponse(Byte response) {
        this.response = response;
    }
}
