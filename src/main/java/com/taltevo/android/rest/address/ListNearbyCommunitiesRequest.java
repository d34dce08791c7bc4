/*
 * Lists communities near a location from a ListNearbyCommunityCommand and parses the reply as
 * ListNearbyCommunitiesRestResponse; the constructor signature fixes the command type.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListNearbyCommunitiesRestResponse;
import com.taltevo.rest.address.ListNearbyCommunityCommand;

/**
 * Lists communities near a point.
 */
public class ListNearbyCommunitiesRequest extends RestRequestBase {

    public ListNearbyCommunitiesRequest(Context context, ListNearbyCommunityCommand command) {
        super(context, command);
        setApi("/address/listNearbyCommunities");
        setResponseClazz(ListNearbyCommunitiesRestResponse.class);
    }
}
