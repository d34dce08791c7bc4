/*
 * Binds the command to the update path. The reply is read as CreateGeneralTaskRestResponse, the
 * same class the create request uses, so both replies parse into one type.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CreateGeneralTaskRestResponse;

/**
 * Saves the changes to a task.
 */
public class UpdateGeneralTaskRequest extends RestRequestBase {

    public UpdateGeneralTaskRequest(Context context, Object command) {
        super(context, command);
        setApi("/generalTask/updateGeneralTask");
        setResponseClazz(CreateGeneralTaskRestResponse.class);
    }
}
