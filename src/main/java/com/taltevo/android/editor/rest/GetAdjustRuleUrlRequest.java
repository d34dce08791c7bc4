/*
 * Builds a request with no command to the punch service's getAdjustRuleUrl endpoint, declaring
 * PunchGetAdjustRuleUrlRestResponse as the reply type.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchGetAdjustRuleUrlRestResponse;

/**
 * 请假规则说明的地址
 */
public class GetAdjustRuleUrlRequest extends RestRequestBase {

    public GetAdjustRuleUrlRequest(Context context) {
        super(context);
        setApi("/techpark/punch/getAdjustRuleUrl");
        setResponseClazz(PunchGetAdjustRuleUrlRestResponse.class);
    }
}
