/*
 * Builds the request that withdraws the user's own pending join application; only the api path is
 * set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 撤回入群申请
 */
public class CancelGroupRequest extends RestRequestBase {

    public CancelGroupRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/cancelGroupRequest");
    }
}
