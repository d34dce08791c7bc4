/*
 * Wraps a caller-built command in a RestRequestBase aimed at the flow-case search path, so the
 * base class can send it and map the reply into the named response class.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

/**
 * Searches the flow cases of the current user (to do, done, applied, ...), a page at a time; the reply is parsed as SearchFlowCasesRestResponse.
 */
public class SearchFlowCaseRequest extends RestRequestBase {

    /**
     * The command is passed through untyped; nothing here checks that its fields suit this path.
     */
    public SearchFlowCaseRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/searchFlowCases");
        setResponseClazz(SearchFlowCasesRestResponse.class);
    }
}
