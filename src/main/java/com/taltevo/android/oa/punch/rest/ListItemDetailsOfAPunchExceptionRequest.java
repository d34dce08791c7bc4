/*
 * Sends a ListPunchExceptionRequestItemDetailCommand to the endpoint that lists the item details
 * of one punch exception request, and registers
 * PunchListItemDetailsOfAPunchExceptionRequestRestResponse as the type of the reply.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestItemDetailCommand;
import com.taltevo.rest.techpark.punch.PunchListItemDetailsOfAPunchExceptionRequestRestResponse;

public class ListItemDetailsOfAPunchExceptionRequest extends RestRequestBase {
    public static final String TAG = "AddPunchPointsRequest";

    public ListItemDetailsOfAPunchExceptionRequest(Context context, ListPunchExceptionRequestItemDetailCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/listItemDetailsOfAPunchExceptionRequest");
        setResponseClazz(PunchListItemDetailsOfAPunchExceptionRequestRestResponse.class);
    }
}
