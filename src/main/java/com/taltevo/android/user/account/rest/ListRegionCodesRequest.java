/*
 * Builds the region phone-code list request, which carries no command and only the context.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListRegionCodesRestResponse;

/**
 * Lists the country and region phone codes.
 */
public class ListRegionCodesRequest extends RestRequestBase {

    public ListRegionCodesRequest(Context context) {
        super(context);
        setApi("/region/listRegionCodes");
        // Declares ListRegionCodesRestResponse as the reply type.
        setResponseClazz(ListRegionCodesRestResponse.class);
    }
}
