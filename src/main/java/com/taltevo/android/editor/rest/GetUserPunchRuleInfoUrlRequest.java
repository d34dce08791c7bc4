/*
 * Builds a request to the punch service's getUserPunchRuleInfoUrl endpoint that carries the
 * caller's command, declaring PunchGetUserPunchRuleInfoUrlRestResponse as the reply type.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchGetUserPunchRuleInfoUrlRestResponse;

/**
 * 用户考勤规则说明的地址
 */
public class GetUserPunchRuleInfoUrlRequest extends RestRequestBase {

    public GetUserPunchRuleInfoUrlRequest(Context context, Object command) {
        super(context, command);
        setApi("/techpark/punch/getUserPunchRuleInfoUrl");
        setResponseClazz(PunchGetUserPunchRuleInfoUrlRestResponse.class);
    }
}
