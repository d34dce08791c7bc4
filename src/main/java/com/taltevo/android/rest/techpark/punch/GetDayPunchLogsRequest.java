/*
 * Asks for one day's punch logs with an untyped command and maps the answer to
 * PunchGetDayPunchLogsRestResponse from the shared rest package, without caching.
 */
package com.taltevo.android.rest.techpark.punch;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchGetDayPunchLogsRestResponse;

/**
 * Gets the punch logs of one day of the user in an enterprise; the reply is parsed as PunchGetDayPunchLogsRestResponse.
 */
public class GetDayPunchLogsRequest extends RestRequestBase {

    public GetDayPunchLogsRequest(Context context, Object command) {
        super(context, command);
        setApi("/techpark/punch/getDayPunchLogs");
        setResponseClazz(PunchGetDayPunchLogsRestResponse.class);
    }
}
