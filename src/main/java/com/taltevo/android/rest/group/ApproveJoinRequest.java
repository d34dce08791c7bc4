/*
 * Builds the request that approves someone's application to join a group; only the api path is
 * set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 同意入群申请
 */
public class ApproveJoinRequest extends RestRequestBase {

    public ApproveJoinRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/approveJoinRequest");
    }
}
