/*
 * Uses the context-only constructor, so it carries no command; it sets the endpoint and parses the
 * reply as FindDefaultCommunityRestResponse.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.FindDefaultCommunityRestResponse;

/**
 * Finds the community a guest starts in.
 */
public class FindDefaultCommunityRequest extends RestRequestBase {

    public FindDefaultCommunityRequest(Context context) {
        super(context);
        setApi("/community/findDefaultCommunity");
        setResponseClazz(FindDefaultCommunityRestResponse.class);
    }
}
