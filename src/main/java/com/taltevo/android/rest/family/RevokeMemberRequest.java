/*
 * Removes a member from a family; only the endpoint is set, with no response class of its own.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 移除家庭成员
 */
public class RevokeMemberRequest extends RestRequestBase {

    public RevokeMemberRequest(Context context, Object command) {
        super(context, command);
        setApi("/family/revokeMember");
    }
}
