/*
 * Sends a ListSelfRemindCommand and has the answer parsed as ListSelfRemindsRestResponse; setting
 * that response class is what lets the callback cast the response to that type.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListSelfRemindCommand;
import com.taltevo.rest.remind.ListSelfRemindsRestResponse;

/**
 * Fetches the caller's own reminds.
 */
public class ListSelfRemindsRequest extends RestRequestBase {

    public ListSelfRemindsRequest(Context context, ListSelfRemindCommand cmd) {
        super(context, cmd);
        setApi("/remind/listSelfReminds");
        setResponseClazz(ListSelfRemindsRestResponse.class);
    }
}
