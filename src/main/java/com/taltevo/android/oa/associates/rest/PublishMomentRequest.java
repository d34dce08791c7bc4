/*
 * The publish request sets the endpoint path and PublishMomentRestResponse as the reply type, and
 * the reply is parsed into that class.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.PublishMomentCommand;
import com.taltevo.rest.enterprisemoment.PublishMomentRestResponse;

/**
 * Publishes a moment; the server answers with the new moment.
 */
public class PublishMomentRequest extends RestRequestBase {

    public PublishMomentRequest(Context context, PublishMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/publishMoment");
        setResponseClazz(PublishMomentRestResponse.class);
    }
}
