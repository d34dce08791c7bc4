/*
 * The admin-check request. The constructor sets the endpoint path and the response class the reply
 * is parsed into, and the request takes its parameters from the command.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.CheckAdminCommand;
import com.taltevo.rest.enterprisemoment.CheckAdminRestResponse;

/**
 * Asks whether the user administers the associates moments.
 */
public class CheckAdminRequest extends RestRequestBase {

    public CheckAdminRequest(Context context, CheckAdminCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/checkAdmin");
        setResponseClazz(CheckAdminRestResponse.class);
    }
}
