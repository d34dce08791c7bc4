/*
 * Sends a GetGoOutPunchLogCommand to the go-out punch log endpoint and registers
 * PunchGetGoOutPunchLogRestResponse as the response class, so the reply can be cast to that type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.GetGoOutPunchLogCommand;
import com.taltevo.rest.techpark.punch.PunchGetGoOutPunchLogRestResponse;

public class GetGoOutPunchLogRequest extends RestRequestBase {
    public static final String TAG = "GetGoOutPunchLogRequest";

    public GetGoOutPunchLogRequest(Context context, GetGoOutPunchLogCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/getGoOutPunchLog");
        setResponseClazz(PunchGetGoOutPunchLogRestResponse.class);
    }
}
