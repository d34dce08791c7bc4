/*
 * The moment list request sets the endpoint path and ListMomentsRestResponse as the reply type,
 * and takes its parameters from the command.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.ListMomentsCommand;
import com.taltevo.rest.enterprisemoment.ListMomentsRestResponse;

/**
 * Lists moments, a page at a time.
 */
public class ListMomentsRequest extends RestRequestBase {

    public ListMomentsRequest(Context context, ListMomentsCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/listMoments");
        setResponseClazz(ListMomentsRestResponse.class);
    }
}
