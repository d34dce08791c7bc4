/*
 * Builds the request for the home page layout at "/launchpadbase/getLaunchPadLayout" and parses
 * the reply as GetLaunchPadLayoutRestResponse.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.GetLaunchPadLayoutRestResponse;

/**
 * 首页布局
 */
public class GetLaunchPadLayoutRequest extends RestRequestBase {

    public GetLaunchPadLayoutRequest(Context context, Object command) {
        super(context, command);
        setApi("/launchpadbase/getLaunchPadLayout");
        setResponseClazz(GetLaunchPadLayoutRestResponse.class);
    }
}
