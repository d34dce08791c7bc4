/*
 * Builds the call that lists lease projects: the constructor passes the command to the base
 * request, sets the fixed path and names EntryListLeaseProjectsRestResponse as the type the reply
 * is read into.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListLeaseProjectsRestResponse;
import com.taltevo.rest.techpark.expansion.ListLeaseProjectsCommand;

/**
 * Posts the command to "/techpark/entry/listLeaseProjects".
 */
public class ListLeaseProjectsRequest extends RestRequestBase {

    public ListLeaseProjectsRequest(Context context, ListLeaseProjectsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/listLeaseProjects");
        setResponseClazz(EntryListLeaseProjectsRestResponse.class);
    }
}
