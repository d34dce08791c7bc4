/*
 * Carries a QRCodeDTO as the payload of a RestResponseBase envelope, with a public field and a
 * getter and setter.
 */
package com.taltevo.rest.qrcode;

import com.taltevo.rest.RestResponseBase;

public class NewQRCodeRestResponse extends RestResponseBase {

    public QRCodeDTO response;

    public NewQRCodeRestResponse() {
    }

    public QRCodeDTO getResponse() {
        return this.response;
    }

    public void setResponse(QRCodeDTO response) {
        this.response = response;
    }

}
