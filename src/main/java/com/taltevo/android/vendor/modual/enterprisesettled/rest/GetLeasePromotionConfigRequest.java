/*
 * Builds a request that posts a GetLeasePromotionConfigCommand and parses the reply as
 * EntryGetLeasePromotionConfigRestResponse. The constructor only sets the path and response type,
 * and nothing is sent until the request is executed.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryGetLeasePromotionConfigRestResponse;
import com.taltevo.rest.techpark.expansion.GetLeasePromotionConfigCommand;

/**
 * Posts the command to "/techpark/entry/getLeasePromotionConfig".
 */
public class GetLeasePromotionConfigRequest extends RestRequestBase {

    public GetLeasePromotionConfigRequest(Context context, GetLeasePromotionConfigCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/getLeasePromotionConfig");
        setResponseClazz(EntryGetLeasePromotionConfigRestResponse.class);
    }
}
