/*
 * Places one QRCodeDTO in the RestResponseBase envelope, exposed through a public field and an
 * accessor pair.
 */
package com.taltevo.rest.qrcode;

import com.taltevo.rest.RestResponseBase;

public class GetQRCodeInfoRestResponse extends RestResponseBase {

    public QRCodeDTO response;

    public GetQRCodeInfoRestResponse() {
    }

    public QRCodeDTO getResponse() {
        return this.response;
    }

    public void setResponse(QRCodeDTO response) {
        this.response = response;
    }

}
