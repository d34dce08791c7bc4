/*
 * Takes an untyped command describing the place, sets the community endpoint and parses the reply
 * as FindNearbyMixCommunityRestResponse; nothing runs after the reply arrives.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.FindNearbyMixCommunityRestResponse;

/**
 * Finds the community nearest to a place; the reply is parsed as FindNearbyMixCommunityRestResponse.
 */
public class FindNearbyMixCommunityRequest extends RestRequestBase {

    public FindNearbyMixCommunityRequest(Context context, Object command) {
        super(context, command);
        setApi("/community/findNearbyMixCommunity");
        setResponseClazz(FindNearbyMixCommunityRestResponse.class);
    }
}
