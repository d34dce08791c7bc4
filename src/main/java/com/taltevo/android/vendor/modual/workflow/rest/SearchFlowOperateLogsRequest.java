/*
 * Wraps a caller-built command in a RestRequestBase aimed at the operation-log search path; the
 * base class sends it and maps the reply into the named response class.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.SearchFlowOperateLogsRestResponse;

/**
 * Searches the flow operation logs of the current user (the cases already handled), a page at a time; the reply is parsed as SearchFlowOperateLogsRestResponse.
 */
public class SearchFlowOperateLogsRequest extends RestRequestBase {

    /**
     * The command is passed through untyped; nothing here checks that its fields suit this path.
     */
    public SearchFlowOperateLogsRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/searchFlowOperateLogs");
        setResponseClazz(SearchFlowOperateLogsRestResponse.class);
    }
}
