/*
 * Builds a request that posts a ListAllLeaseProjectsCommand and parses the reply as
 * EntryListAllLeaseProjectsRestResponse. The constructor only sets the path and response type, and
 * nothing is sent until the request is executed.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryListAllLeaseProjectsRestResponse;
import com.taltevo.rest.techpark.expansion.ListAllLeaseProjectsCommand;

/**
 * Posts the command to "/techpark/entry/listAllLeaseProjects".
 */
public class ListAllLeaseProjectsRequest extends RestRequestBase {

    public ListAllLeaseProjectsRequest(Context context, ListAllLeaseProjectsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/listAllLeaseProjects");
        setResponseClazz(EntryListAllLeaseProjectsRestResponse.class);
    }
}
