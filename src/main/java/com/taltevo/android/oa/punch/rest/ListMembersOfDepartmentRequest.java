/*
 * Sends a ListPunchMembersCommand to the list-members-of-department endpoint and registers
 * PunchListMembersOfDepartmentRestResponse as the response class, so callers can cast the reply to
 * that type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchMembersCommand;
import com.taltevo.rest.techpark.punch.PunchListMembersOfDepartmentRestResponse;

public class ListMembersOfDepartmentRequest extends RestRequestBase {
    public static final String TAG = "ListMembersOfDepartmentRequest";

    public ListMembersOfDepartmentRequest(Context context, ListPunchMembersCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/listMembersOfDepartment");
        setResponseClazz(PunchListMembersOfDepartmentRestResponse.class);
    }
}
