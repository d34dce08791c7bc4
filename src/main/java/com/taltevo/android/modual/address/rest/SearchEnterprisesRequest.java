/*
 * Builds the request that sends a SearchEnterprisesCommand to the enterprise search API. The reply
 * is parsed as SearchEnterprisesRestResponse, which AuthChooseEnterpriseActivity reads for its
 * list.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.SearchEnterprisesCommand;
import com.taltevo.rest.enterprise.SearchEnterprisesRestResponse;

/**
 * Searches the enterprises of a community.
 */
public class SearchEnterprisesRequest extends RestRequestBase {

    public SearchEnterprisesRequest(Context context, SearchEnterprisesCommand command) {
        super(context, command);
        setApi("/enterprise/searchEnterprises");
        setResponseClazz(SearchEnterprisesRestResponse.class);
    }
}
