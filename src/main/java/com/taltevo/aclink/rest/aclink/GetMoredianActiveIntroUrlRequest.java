/*
 * Builds a command-less request to /aclink/getMoredianActiveIntroUrl; only the context goes to the
 * base. The reply is read as a StringRestResponse holding the page address.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Fetches the address of the page that explains Moredian activation.
 */
public class GetMoredianActiveIntroUrlRequest extends RestRequestBase {

    public GetMoredianActiveIntroUrlRequest(Context context) {
        super(context);
        setApi("/aclink/getMoredianActiveIntroUrl");
        setResponseClazz(StringRestResponse.class);
    }
}
