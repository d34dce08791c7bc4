/*
 * Sends a GoOutPunchClockCommand to the go-out punch clock endpoint and registers
 * PunchGoOutPunchClockRestResponse as the response class, so the reply can be cast to that type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.GoOutPunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchGoOutPunchClockRestResponse;

public class GoOutPunchClockRequest extends RestRequestBase {
    public static final String TAG = "GoOutPunchClockRequest";

    public GoOutPunchClockRequest(Context context, GoOutPunchClockCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/goOutPunchClock");
        setResponseClazz(PunchGoOutPunchClockRestResponse.class);
    }
}
