/*
 * Builds the request that lists hot tags at "/hotTag/listHotTag" and parses the reply as
 * ListHotTagRestResponse.
 */
package com.taltevo.android.rest.hottag;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.hotTag.ListHotTagRestResponse;

/**
 * 热门标签
 */
public class ListHotTagRequest extends RestRequestBase {

    public ListHotTagRequest(Context context, Object command) {
        super(context, command);
        setApi("/hotTag/listHotTag");
        setResponseClazz(ListHotTagRestResponse.class);
    }
}
