/*
 * Sends a SearchCommunityCommand to the search endpoint and reads the reply as
 * SearchCommunitiesRestResponse; the constructor fixes both, so callers supply only the context
 * and the command.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;

/**
 * Searches communities by keyword.
 */
public class SearchCommunitiesRequest extends RestRequestBase {

    public SearchCommunitiesRequest(Context context, SearchCommunityCommand command) {
        super(context, command);
        setApi("/address/searchCommunities");
        setResponseClazz(SearchCommunitiesRestResponse.class);
    }
}
