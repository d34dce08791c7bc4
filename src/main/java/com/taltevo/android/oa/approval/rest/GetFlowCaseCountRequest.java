/*
 * Wraps a SearchFlowCaseCommand in a request on the flow count path. The constructor sets both the
 * path and GetFlowCaseCountRestResponse as the response class, so callers supply only the context
 * and the command.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseCountRestResponse;
import com.taltevo.rest.flow.SearchFlowCaseCommand;

/**
 * Counts the flow cases that match a search, for the unread badges.
 */
public class GetFlowCaseCountRequest extends RestRequestBase {

    public GetFlowCaseCountRequest(Context context, SearchFlowCaseCommand cmd) {
        super(context, cmd);
        setApi("/flow/getFlowCaseCount");
        setResponseClazz(GetFlowCaseCountRestResponse.class);
    }
}
