/*
 * Binds the given command to the create endpoint path and reads the reply as
 * CreateGeneralTaskRestResponse; everything else, sending included, comes from RestRequestBase.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CreateGeneralTaskRestResponse;

/**
 * Makes a task or a sub task.
 */
public class CreateGeneralTaskRequest extends RestRequestBase {

    public CreateGeneralTaskRequest(Context context, Object command) {
        super(context, command);
        setApi("/generalTask/createGeneralTask");
        setResponseClazz(CreateGeneralTaskRestResponse.class);
    }
}
