/*
 * The tag list request sets the endpoint path and ListTagsRestResponse as the reply type, and
 * takes its parameters from the command.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.ListTagsCommand;
import com.taltevo.rest.enterprisemoment.ListTagsRestResponse;

/**
 * Lists the moment tags.
 */
public class ListTagsRequest extends RestRequestBase {

    public ListTagsRequest(Context context, ListTagsCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/listTags");
        setResponseClazz(ListTagsRestResponse.class);
    }
}
