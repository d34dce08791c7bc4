/*
 * Binds a PunchMonthlyStatisticsByMemberCommand to the monthlyStatisticsByMember path. The reply
 * is parsed as PunchMonthlyStatisticsByMemberRestResponse.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberRestResponse;

/**
 * Fetches one member's punch statistics of one month.
 */
public class MonthlyStatisticsByMemberRequest extends RestRequestBase {

    public MonthlyStatisticsByMemberRequest(Context context, PunchMonthlyStatisticsByMemberCommand cmd) {
        super(context, cmd);
        // The path and response type are fixed here; the command passed in is the only part that
        // varies.
        setApi("/techpark/punch/monthlyStatisticsByMember");
        setResponseClazz(PunchMonthlyStatisticsByMemberRestResponse.class);
    }
}
