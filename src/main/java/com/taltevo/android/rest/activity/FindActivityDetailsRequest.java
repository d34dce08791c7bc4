/*
 * Fetches an activity's sign-up details; the constructor sets the endpoint, reads the reply as
 * FindActivityDetailsRestResponse and hands the command to the base unchanged.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.FindActivityDetailsRestResponse;

/**
 * 活动报名详情
 */
public class FindActivityDetailsRequest extends RestRequestBase {

    public FindActivityDetailsRequest(Context context, Object command) {
        super(context, command);
        setApi("/activity/findActivityDetails");
        setResponseClazz(FindActivityDetailsRestResponse.class);
    }
}
