/*
 * Binds the command to the status-update path and reads the reply as
 * UpdateGeneralTaskStatusRestResponse; which status is set depends only on the command, given as
 * Object.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusRestResponse;

/**
 * Sets a task done or back to do.
 */
public class UpdateGeneralTaskStatusRequest extends RestRequestBase {

    public UpdateGeneralTaskStatusRequest(Context context, Object command) {
        super(context, command);
        setApi("/generalTask/updateGeneralTaskStatus");
        setResponseClazz(UpdateGeneralTaskStatusRestResponse.class);
    }
}
