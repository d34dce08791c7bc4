/*
 * The messages request sets the endpoint path and ListMomentMessagesRestResponse as the reply
 * type. The command carries the paging parameters of the message list.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.ListMomentMessagesCommand;
import com.taltevo.rest.enterprisemoment.ListMomentMessagesRestResponse;

/**
 * Lists the user's moment messages (likes and comments), a page at a time.
 */
public class ListMomentMessagesRequest extends RestRequestBase {

    public ListMomentMessagesRequest(Context context, ListMomentMessagesCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/listMomentMessages");
        setResponseClazz(ListMomentMessagesRestResponse.class);
    }
}
