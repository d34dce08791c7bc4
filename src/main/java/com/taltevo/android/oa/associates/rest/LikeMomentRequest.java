/*
 * The like request sets only the endpoint path and no response class, and takes its parameters
 * from the command.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.LikeMomentCommand;

/**
 * Likes a moment.
 */
public class LikeMomentRequest extends RestRequestBase {

    public LikeMomentRequest(Context context, LikeMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/likeMoment");
    }
}
