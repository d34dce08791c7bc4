/*
 * Sends a ListPunchStatusMembersCommand to the listMembersOfAPunchStatus endpoint and registers
 * PunchListMembersOfAPunchStatusRestResponse as the response class, so callers can cast the reply
 * to that type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersCommand;
import com.taltevo.rest.techpark.punch.PunchListMembersOfAPunchStatusRestResponse;

public class ListPunchOfAPunchStatusRequest extends RestRequestBase {
    public static final String TAG = "ListPunchOfAPunchStatusRequest";

    public ListPunchOfAPunchStatusRequest(Context context, ListPunchStatusMembersCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/listMembersOfAPunchStatus");
        setResponseClazz(PunchListMembersOfAPunchStatusRestResponse.class);
    }
}
