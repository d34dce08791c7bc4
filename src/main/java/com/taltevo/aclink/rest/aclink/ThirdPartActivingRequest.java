/*
 * Sends the caller's command to /aclink/thirdPartActiving. The response class is the bare
 * RestResponseBase, so the reply brings only the base fields and no typed payload.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Activates a third-party (Moredian) face device with the name, owner, place and group in the command.
 */
public class ThirdPartActivingRequest extends RestRequestBase {

    public ThirdPartActivingRequest(Context context, Object command) {
        super(context, command);
        setApi("/aclink/thirdPartActiving");
        setResponseClazz(RestResponseBase.class);
    }
}
