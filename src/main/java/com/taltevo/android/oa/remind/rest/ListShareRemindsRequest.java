/*
 * Sends a ListShareRemindCommand to the share list path, with ListShareRemindsRestResponse as the
 * parse type; own and shared lists use separate requests and separate command types.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListShareRemindCommand;
import com.taltevo.rest.remind.ListShareRemindsRestResponse;

/**
 * Fetches the reminds a colleague shares with the caller.
 */
public class ListShareRemindsRequest extends RestRequestBase {

    public ListShareRemindsRequest(Context context, ListShareRemindCommand cmd) {
        super(context, cmd);
        setApi("/remind/listShareReminds");
        setResponseClazz(ListShareRemindsRestResponse.class);
    }
}
