/*
 * Sends a CheckAbnormalStatusCommand to the check-abnormal-status endpoint and registers
 * PunchCheckAbnormalStatusRestResponse as the response class, so callers can cast
 * getRestResponse() to that type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusCommand;
import com.taltevo.rest.techpark.punch.PunchCheckAbnormalStatusRestResponse;

public class CheckAbnormalStatusRequest extends RestRequestBase {
    public static final String TAG = "CheckAbnormalStatusRequest";

    public CheckAbnormalStatusRequest(Context context, CheckAbnormalStatusCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/checkAbnormalStatus");
        setResponseClazz(PunchCheckAbnormalStatusRestResponse.class);
    }
}
