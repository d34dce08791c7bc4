/*
 * Binds a PunchDailyStatisticsByDepartmentCommand to the dailyStatisticsByDepartment path. The
 * reply is parsed as PunchDailyStatisticsByDepartmentRestResponse.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchDailyStatisticsByDepartmentCommand;
import com.taltevo.rest.techpark.punch.PunchDailyStatisticsByDepartmentRestResponse;

/**
 * Fetches a department's punch statistics of one day.
 */
public class DailyStatisticsByDepartmentRequest extends RestRequestBase {

    public DailyStatisticsByDepartmentRequest(Context context, PunchDailyStatisticsByDepartmentCommand cmd) {
        super(context, cmd);
        // The path and response type are set once in the constructor, so each call differs only by
        // the command passed in.
        setApi("/techpark/punch/dailyStatisticsByDepartment");
        setResponseClazz(PunchDailyStatisticsByDepartmentRestResponse.class);
    }
}
