/*
 * The likers request sets the endpoint path and ListMomentFavouritesRestResponse as the reply
 * type. The command carries the moment and the page to fetch.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.ListMomentFavouritesCommand;
import com.taltevo.rest.enterprisemoment.ListMomentFavouritesRestResponse;

/**
 * Lists who liked a moment, a page at a time.
 */
public class ListMomentFavouritesRequest extends RestRequestBase {

    public ListMomentFavouritesRequest(Context context, ListMomentFavouritesCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/listMomentFavourites");
        setResponseClazz(ListMomentFavouritesRestResponse.class);
    }
}
