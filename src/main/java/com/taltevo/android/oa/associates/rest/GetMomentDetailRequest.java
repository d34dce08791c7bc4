/*
 * The detail request sets the endpoint path and GetMomentDetailRestResponse as the reply type, and
 * takes the moment to fetch from the command.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.GetMomentDetailCommand;
import com.taltevo.rest.enterprisemoment.GetMomentDetailRestResponse;

/**
 * Gets one moment.
 */
public class GetMomentDetailRequest extends RestRequestBase {

    public GetMomentDetailRequest(Context context, GetMomentDetailCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/getMomentDetail");
        setResponseClazz(GetMomentDetailRestResponse.class);
    }
}
