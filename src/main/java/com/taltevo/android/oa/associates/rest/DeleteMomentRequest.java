/*
 * The delete request sets only the endpoint path and no response class, and takes its parameters
 * from the command.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.DeleteMomentCommand;

/**
 * Deletes a moment.
 */
public class DeleteMomentRequest extends RestRequestBase {

    public DeleteMomentRequest(Context context, DeleteMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/deleteMoment");
    }
}
