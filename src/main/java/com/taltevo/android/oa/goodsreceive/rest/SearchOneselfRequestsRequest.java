package com.taltevo.android.oa.goodsreceive.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.SearchOneselfRequestsCommand;
import com.taltevo.rest.warehouse.SearchOneselfRequestsRestResponse;

/**
 * Lists the current user's own warehouse requests, one page per call.
 */
public class SearchOneselfRequestsRequest extends RestRequestBase {

    public SearchOneselfRequestsRequest(Context context, SearchOneselfRequestsCommand cmd) {
        super(context, cmd);
        setApi("/warehouse/searchOneselfRequests");
        setResponseClazz(SearchOneselfRequestsRestResponse.class);
    }
}
