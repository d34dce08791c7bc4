/*
 * Confirms an activity sign-up; the constructor sets the endpoint, reads the reply as
 * ConfirmRestResponse and passes the command on unchanged.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ConfirmRestResponse;

/**
 * 确认报名
 */
public class ConfirmRequest extends RestRequestBase {

    public ConfirmRequest(Context context, Object command) {
        super(context, command);
        setApi("/activity/confirm");
        setResponseClazz(ConfirmRestResponse.class);
    }
}
