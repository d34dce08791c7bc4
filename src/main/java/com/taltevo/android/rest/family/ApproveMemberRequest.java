/*
 * Approves a family membership application; the constructor sets only the family endpoint, with no
 * response class.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 同意家庭成员申请
 */
public class ApproveMemberRequest extends RestRequestBase {

    public ApproveMemberRequest(Context context, Object command) {
        super(context, command);
        setApi("/family/approveMember");
    }
}
