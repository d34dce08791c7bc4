/*
 * Rejects a sign-up for an activity; only the endpoint is set, with no response class of its own.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 拒绝报名
 */
public class RejectRequest extends RestRequestBase {

    public RejectRequest(Context context, Object command) {
        super(context, command);
        setApi("/activity/reject");
    }
}
