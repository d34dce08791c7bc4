/*
 * Wraps a NewQRCodeCommand and reads the server's answer as NewQRCodeRestResponse; this class
 * neither stores nor renders the code, leaving that to the code that runs the request.
 */
package com.taltevo.android.rest.qrcode;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.qrcode.NewQRCodeCommand;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;

/**
 * Asks the server for a new QR code for an action at "/qrcode/newQRCode".
 */
public class NewQRCodeRequest extends RestRequestBase {

    public NewQRCodeRequest(Context context, NewQRCodeCommand cmd) {
        super(context, cmd);
        setApi("/qrcode/newQRCode");
        setResponseClazz(NewQRCodeRestResponse.class);
    }
}
