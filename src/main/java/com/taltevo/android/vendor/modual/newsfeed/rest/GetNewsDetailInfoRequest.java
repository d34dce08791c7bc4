/*
 * Builds the call for one news item's detail; the command is taken as any Object and passed
 * unchecked to the base request with a fixed path.
 */
package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.news.GetNewsDetailInfoRestResponse;

/**
 * Gets one news item; the reply is parsed as GetNewsDetailInfoRestResponse.
 */
public class GetNewsDetailInfoRequest extends RestRequestBase {

    public GetNewsDetailInfoRequest(Context context, Object command) {
        super(context, command);
        setApi("/news/getNewsDetailInfo");
        setResponseClazz(GetNewsDetailInfoRestResponse.class);
    }
}
