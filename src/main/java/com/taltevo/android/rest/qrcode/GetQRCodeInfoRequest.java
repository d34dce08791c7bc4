/*
 * Sends a GetQRCodeInfoCommand to the lookup endpoint and maps the answer to
 * GetQRCodeInfoRestResponse; acting on the returned information is up to whoever runs the request.
 */
package com.taltevo.android.rest.qrcode;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.qrcode.GetQRCodeInfoCommand;
import com.taltevo.rest.qrcode.GetQRCodeInfoRestResponse;

/**
 * Looks up a scanned QR code at "/qrcode/getQRCodeInfo".
 */
public class GetQRCodeInfoRequest extends RestRequestBase {

    public GetQRCodeInfoRequest(Context context, GetQRCodeInfoCommand cmd) {
        super(context, cmd);
        setApi("/qrcode/getQRCodeInfo");
        setResponseClazz(GetQRCodeInfoRestResponse.class);
    }
}
