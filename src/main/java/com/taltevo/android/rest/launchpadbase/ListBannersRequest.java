/*
 * Builds the request for the home page banners and parses the reply as ListBannersRestResponse.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.ListBannersRestResponse;

/**
 * 首页广告
 */
public class ListBannersRequest extends RestRequestBase {

    public ListBannersRequest(Context context, Object command) {
        super(context, command);
        setApi("/launchpadbase/listBanners");
        setResponseClazz(ListBannersRestResponse.class);
    }
}
