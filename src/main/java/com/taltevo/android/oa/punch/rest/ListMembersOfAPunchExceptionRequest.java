/*
 * Sends a ListPunchExceptionRequestMembersCommand to the endpoint that lists the members of one
 * punch exception request, and registers PunchListMembersOfAPunchExceptionRequestRestResponse as
 * the type the reply is cast to.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestMembersCommand;
import com.taltevo.rest.techpark.punch.PunchListMembersOfAPunchExceptionRequestRestResponse;

public class ListMembersOfAPunchExceptionRequest extends RestRequestBase {
    public static final String TAG = "ListMembersOfAPunchExceptionRequest";

    public ListMembersOfAPunchExceptionRequest(Context context, ListPunchExceptionRequestMembersCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/listMembersOfAPunchExceptionRequest");
        setResponseClazz(PunchListMembersOfAPunchExceptionRequestRestResponse.class);
    }
}
