package com.taltevo.android.modual.auth.common.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListNearbyMixCommunitiesCommand;
import com.taltevo.rest.address.ListNearbyMixCommunitiesV2RestResponse;

/**
 * Lists the hot communities (or parks) of a community type, without a location.
 */
public class ListHotCommunitiesRequest extends RestRequestBase {

    public ListHotCommunitiesRequest(Context context, ListNearbyMixCommunitiesCommand command) {
        super(context, command);
        setApi("/address/listNearbyMixCommunitiesV2");
        setResponseClazz(ListNearbyMixCommunitiesV2RestResponse.class);
    }
}
