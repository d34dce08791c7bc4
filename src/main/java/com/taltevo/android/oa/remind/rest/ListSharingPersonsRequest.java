/*
 * Sends a ListSharingPersonsCommand and has the answer parsed as ListSharingPersonsRestResponse;
 * the constructor only configures the request, which runs once the caller sets a callback and
 * executes call().
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListSharingPersonsCommand;
import com.taltevo.rest.remind.ListSharingPersonsRestResponse;

/**
 * Fetches the colleagues who share reminds with the caller.
 */
public class ListSharingPersonsRequest extends RestRequestBase {

    public ListSharingPersonsRequest(Context context, ListSharingPersonsCommand cmd) {
        super(context, cmd);
        setApi("/remind/listSharingPersons");
        setResponseClazz(ListSharingPersonsRestResponse.class);
    }
}
