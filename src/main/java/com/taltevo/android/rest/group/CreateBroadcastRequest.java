/*
 * Builds the request that posts a broadcast to a group; only the api path is set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 发布群广播
 */
public class CreateBroadcastRequest extends RestRequestBase {

    public CreateBroadcastRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/createBroadcast");
    }
}
