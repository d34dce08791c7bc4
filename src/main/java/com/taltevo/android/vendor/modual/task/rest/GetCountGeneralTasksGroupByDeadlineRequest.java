/*
 * Binds the command to the per-deadline count path and reads the reply as
 * CountGeneralTasksGroupByDeadlineRestResponse. The command is taken as any Object and passed on
 * unchecked, so its fields alone decide what is counted.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineRestResponse;

/**
 * Counts the matching tasks per deadline group, before a list sorted by deadline.
 */
public class GetCountGeneralTasksGroupByDeadlineRequest extends RestRequestBase {

    public GetCountGeneralTasksGroupByDeadlineRequest(Context context, Object command) {
        super(context, command);
        setApi("/generalTask/countGeneralTasksGroupByDeadline");
        setResponseClazz(CountGeneralTasksGroupByDeadlineRestResponse.class);
    }
}
