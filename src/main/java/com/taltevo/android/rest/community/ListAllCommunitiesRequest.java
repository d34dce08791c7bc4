package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListAllCommunitiesRestResponse;

/**
 * Lists all communities the signed-in user belongs to, at "/community/listAllCommunities".
 */
public class ListAllCommunitiesRequest extends RestRequestBase {

    public ListAllCommunitiesRequest(Context context) {
        super(context);
        setApi("/community/listAllCommunities");
        setResponseClazz(ListAllCommunitiesRestResponse.class);
    }
}
