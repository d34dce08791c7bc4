/*
 * Takes a ListNearbyMixCommunitiesCommand and parses the reply as
 * ListNearbyMixCommunitiesRestResponse; it differs from the plain nearby request only in its
 * endpoint, command type and response type.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListNearbyMixCommunitiesCommand;
import com.taltevo.rest.address.ListNearbyMixCommunitiesRestResponse;

/**
 * Lists communities of a type near a point.
 */
public class ListNearbyMixCommunitiesRequest extends RestRequestBase {

    public ListNearbyMixCommunitiesRequest(Context context, ListNearbyMixCommunitiesCommand command) {
        super(context, command);
        setApi("/address/listNearbyMixCommunities");
        setResponseClazz(ListNearbyMixCommunitiesRestResponse.class);
    }
}
