/*
 * Binds a ListPunchStatusItemDetailCommand to the listItemDetailsOfAPunchStatus path. The reply is
 * parsed as PunchListItemDetailsOfAPunchStatusRestResponse.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchStatusItemDetailCommand;
import com.taltevo.rest.techpark.punch.PunchListItemDetailsOfAPunchStatusRestResponse;

/**
 * Lists the days behind one punch-status line of a member's month.
 */
public class ListItemDetailsOfAPunchStatusRequest extends RestRequestBase {

    public ListItemDetailsOfAPunchStatusRequest(Context context, ListPunchStatusItemDetailCommand cmd) {
        super(context, cmd);
        // The path and response type are fixed here; only the command changes from one request to
        // the next.
        setApi("/techpark/punch/listItemDetailsOfAPunchStatus");
        setResponseClazz(PunchListItemDetailsOfAPunchStatusRestResponse.class);
    }
}
