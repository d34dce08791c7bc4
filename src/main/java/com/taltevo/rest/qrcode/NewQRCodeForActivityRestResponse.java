/*
 * Wraps a single QRCodeDTO result in the shared RestResponseBase envelope, and the field can be
 * reached directly or through its accessors.
 */
package com.taltevo.rest.qrcode;

import com.taltevo.rest.RestResponseBase;

public class NewQRCodeForActivityRestResponse extends RestResponseBase {

    public QRCodeDTO response;

    public NewQRCodeForActivityRestResponse() {
    }

    public QRCodeDTO getResponse() {
        return this.response;
    }

    public void setResponse(QRCodeDTO response) {
        this.response = response;
    }

}
