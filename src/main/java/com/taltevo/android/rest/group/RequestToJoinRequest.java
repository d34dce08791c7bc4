/*
 * Builds the request with which the user applies to join a group; only the api path is set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 申请入群
 */
public class RequestToJoinRequest extends RestRequestBase {

    public RequestToJoinRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/requestToJoin");
    }
}
