/*
 * Binds the /flow/listAheadFlowNodes path and ListAheadFlowNodesRestResponse as the parse type.
 * The command is taken as Object, so the caller builds whatever identifies the case.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.ListAheadFlowNodesRestResponse;

/**
 * Lists the nodes a case has passed before its current node; the reply is parsed as ListAheadFlowNodesRestResponse.
 */
public class ListAheadFlowNodesRequest extends RestRequestBase {

    public ListAheadFlowNodesRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/listAheadFlowNodes");
        setResponseClazz(ListAheadFlowNodesRestResponse.class);
    }
}
