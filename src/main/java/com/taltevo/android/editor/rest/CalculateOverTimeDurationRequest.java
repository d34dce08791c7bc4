/*
 * Builds a request to the punch service's overtime-duration endpoint that carries the caller's
 * command, declaring PunchCalculateOverTimeDurationRestResponse as the reply type.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchCalculateOverTimeDurationRestResponse;

/**
 * 计算加班时长
 */
public class CalculateOverTimeDurationRequest extends RestRequestBase {

    public CalculateOverTimeDurationRequest(Context context, Object command) {
        super(context, command);
        setApi("/techpark/punch/calculateOverTimeDuration");
        setResponseClazz(PunchCalculateOverTimeDurationRestResponse.class);
    }
}
