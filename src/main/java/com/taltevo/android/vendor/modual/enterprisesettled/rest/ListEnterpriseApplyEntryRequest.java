/*
 * Builds the call that lists enterprise apply entries: the constructor hands the command to the
 * base request, fixes the endpoint path and names ListEnterpriseApplyEntryRestResponse as the type
 * the reply is read into.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListEnterpriseApplyEntryRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryCommand;

/**
 * Posts the command to "/techpark/entry/listEnterpriseApplyEntry".
 */
public class ListEnterpriseApplyEntryRequest extends RestRequestBase {

    public ListEnterpriseApplyEntryRequest(Context context, ListEnterpriseApplyEntryCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/listEnterpriseApplyEntry");
        setResponseClazz(ListEnterpriseApplyEntryRestResponse.class);
    }
}
