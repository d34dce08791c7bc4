/*
 * The unlike request sets only the endpoint path and no response class, and takes its parameters
 * from the command.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.UnlikeMomentCommand;

/**
 * Takes back a like of a moment.
 */
public class UnlikeMomentRequest extends RestRequestBase {

    public UnlikeMomentRequest(Context context, UnlikeMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/unlikeMoment");
    }
}
