/*
 * Builds the request for the home page bulletin cards at "/launchpadbase/listBulletinsCards"; the
 * reply is parsed as ListBulletinsCardsRestResponse.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsRestResponse;

/**
 * 首页公告
 */
public class ListBulletinsCardRequest extends RestRequestBase {

    public ListBulletinsCardRequest(Context context, Object command) {
        super(context, command);
        setApi("/launchpadbase/listBulletinsCards");
        setResponseClazz(ListBulletinsCardsRestResponse.class);
    }
}
