/*
 * Binds a CheckUserStatisticPrivilegeCommand to the checkUserStatisticPrivilege path. The reply is
 * read as PunchCheckUserStatisticPrivilegeRestResponse.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.CheckUserStatisticPrivilegeCommand;
import com.taltevo.rest.techpark.punch.PunchCheckUserStatisticPrivilegeRestResponse;

/**
 * Asks which punch statistics the user may see.
 */
public class CheckUserStatisticPrivilegeRequest extends RestRequestBase {

    public CheckUserStatisticPrivilegeRequest(Context context, CheckUserStatisticPrivilegeCommand cmd) {
        super(context, cmd);
        // The path and response class are fixed for this request type; only the command differs
        // between calls.
        setApi("/techpark/punch/checkUserStatisticPrivilege");
        setResponseClazz(PunchCheckUserStatisticPrivilegeRestResponse.class);
    }
}
