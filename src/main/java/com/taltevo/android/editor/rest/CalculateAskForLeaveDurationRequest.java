/*
 * Builds a request to the punch service's leave-duration endpoint that carries the caller's
 * command, declaring PunchCalculateAskForLeaveDurationRestResponse as the reply type.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchCalculateAskForLeaveDurationRestResponse;

/**
 * 计算请假时长
 */
public class CalculateAskForLeaveDurationRequest extends RestRequestBase {

    public CalculateAskForLeaveDurationRequest(Context context, Object command) {
        super(context, command);
        setApi("/techpark/punch/calculateAskForLeaveDuration");
        setResponseClazz(PunchCalculateAskForLeaveDurationRestResponse.class);
    }
}
