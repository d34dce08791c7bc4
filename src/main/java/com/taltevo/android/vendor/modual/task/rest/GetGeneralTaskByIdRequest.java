/*
 * Binds the command to the get-by-id path and reads the reply as GetGeneralTaskByIdRestResponse;
 * the id travels in the command, which is passed on unchanged.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.GetGeneralTaskByIdRestResponse;

/**
 * Fetches one task by its id.
 */
public class GetGeneralTaskByIdRequest extends RestRequestBase {

    public GetGeneralTaskByIdRequest(Context context, Object command) {
        super(context, command);
        setApi("/generalTask/getGeneralTaskById");
        setResponseClazz(GetGeneralTaskByIdRestResponse.class);
    }
}
