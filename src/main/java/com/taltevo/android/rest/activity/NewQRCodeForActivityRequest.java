/*
 * Requests a new QR code for activity check-in; the constructor sets the qrcode endpoint, parses
 * the reply as NewQRCodeRestResponse and passes the command through.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.qrcode.NewQRCodeRestResponse;

/**
 * 活动签到二维码
 */
public class NewQRCodeForActivityRequest extends RestRequestBase {

    public NewQRCodeForActivityRequest(Context context, Object command) {
        super(context, command);
        setApi("/qrcode/newQRCodeForActivity");
        setResponseClazz(NewQRCodeRestResponse.class);
    }
}
