/*
 * Submits a SuggestCommunityCommand to the suggestion endpoint and parses the reply as
 * SuggestCommunityRestResponse; nothing beyond the endpoint and the reply type is configured here.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.SuggestCommunityCommand;
import com.taltevo.rest.address.SuggestCommunityRestResponse;

/**
 * Suggests a community that the list lacks.
 */
public class SuggestCommunityRequest extends RestRequestBase {

    public SuggestCommunityRequest(Context context, SuggestCommunityCommand command) {
        super(context, command);
        setApi("/address/suggestCommunity");
        setResponseClazz(SuggestCommunityRestResponse.class);
    }
}
