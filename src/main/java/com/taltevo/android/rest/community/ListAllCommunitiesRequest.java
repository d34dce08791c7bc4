/*
 * Fetches the user's communities with no command. On the background result it hands the list to
 * CommunityCache, so readers of the cache see the new set once this request finishes.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListAllCommunitiesResponse;
import com.taltevo.rest.community.ListAllCommunitiesRestResponse;

/**
 * Lists all communities the signed-in user belongs to, at "/community/listAllCommunities"; the
 * reply replaces the rows of CommunityCache, which the community picker reads.
 */
public class ListAllCommunitiesRequest extends RestRequestBase {

    public ListAllCommunitiesRequest(Context context) {
        super(context);
        setApi("/community/listAllCommunities");
        setResponseClazz(ListAllCommunitiesRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListAllCommunitiesResponse response = ((ListAllCommunitiesRestResponse) getRestResponse()).getResponse();
        // A null inner response leaves the cache as it was, but a null communities list is still
        // passed to CommunityCache.update.
        if (response != null) {
            CommunityCache.update(getContext(), response.getCommunities());
        }
    }
}
