/*
 * Targets /flow/deleteFlowCase with whatever command it is given. Only the base RestResponseBase
 * is parsed, so a reply carries just the base fields.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Deletes (withdraws) one flow case; the reply is parsed as RestResponseBase.
 */
public class DeleteFlowCaseRequest extends RestRequestBase {

    public DeleteFlowCaseRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/deleteFlowCase");
        setResponseClazz(RestResponseBase.class);
    }
}
