/*
 * The banner request sets the endpoint path and GetBannerRestResponse as the reply type, and takes
 * its parameters from the command.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.GetBannerCommand;
import com.taltevo.rest.enterprisemoment.GetBannerRestResponse;

/**
 * Gets the banner shown above the moments.
 */
public class GetBannerRequest extends RestRequestBase {

    public GetBannerRequest(Context context, GetBannerCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/getBanner");
        setResponseClazz(GetBannerRestResponse.class);
    }
}
