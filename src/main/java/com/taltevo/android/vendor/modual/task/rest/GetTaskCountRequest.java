/*
 * Binds the command to the task count path and reads the reply as CountGeneralTasksRestResponse;
 * it sets no other state, so what is counted is whatever the command holds.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CountGeneralTasksRestResponse;

/**
 * Counts the tasks that match the filters in the drawer.
 */
public class GetTaskCountRequest extends RestRequestBase {

    public GetTaskCountRequest(Context context, Object command) {
        super(context, command);
        setApi("/generalTask/countGeneralTasks");
        setResponseClazz(CountGeneralTasksRestResponse.class);
    }
}
