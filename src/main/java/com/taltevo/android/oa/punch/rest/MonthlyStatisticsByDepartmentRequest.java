/*
 * Binds a PunchMonthlyStatisticsByDepartmentCommand to the monthlyStatisticsByDepartment path. The
 * reply is parsed as PunchMonthlyStatisticsByDepartmentRestResponse.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentRestResponse;

/**
 * Fetches a department's punch statistics of one month.
 */
public class MonthlyStatisticsByDepartmentRequest extends RestRequestBase {

    public MonthlyStatisticsByDepartmentRequest(Context context, PunchMonthlyStatisticsByDepartmentCommand cmd) {
        super(context, cmd);
        // The path and response type are fixed here; each request instance differs only by the
        // command it carries.
        setApi("/techpark/punch/monthlyStatisticsByDepartment");
        setResponseClazz(PunchMonthlyStatisticsByDepartmentRestResponse.class);
    }
}
