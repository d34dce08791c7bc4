/*
 * The constructor accepts any Object as the command and passes it unchecked to the base request,
 * then fixes the yellow page topic path and the reply type.
 */
package com.taltevo.android.vendor.modual.hackerspace.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.GetYellowPageTopicRestResponse;

/**
 * Gets the yellow page (description, address, contact, banners, location) of a type in a community; the reply is parsed as GetYellowPageTopicRestResponse.
 */
public class GetYellowPageTopicRequest extends RestRequestBase {

    public GetYellowPageTopicRequest(Context context, Object command) {
        super(context, command);
        setApi("/yellowPage/getYellowPageTopic");
        setResponseClazz(GetYellowPageTopicRestResponse.class);
    }
}
