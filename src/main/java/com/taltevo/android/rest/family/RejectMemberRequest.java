/*
 * Rejects a family membership application; it has the same shape as the approve request, with only
 * the endpoint differing.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 拒绝家庭成员申请
 */
public class RejectMemberRequest extends RestRequestBase {

    public RejectMemberRequest(Context context, Object command) {
        super(context, command);
        setApi("/family/rejectMember");
    }
}
