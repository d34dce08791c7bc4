/*
 * Builds a request that posts a DeleteLeasePromotionCommand. Unlike the sibling requests, it names
 * no response type, only the API path.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.DeleteLeasePromotionCommand;

/**
 * Posts the command to "/techpark/entry/deleteLeasePromotion".
 */
public class DeleteLeasePromotionRequest extends RestRequestBase {

    public DeleteLeasePromotionRequest(Context context, DeleteLeasePromotionCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/deleteLeasePromotion");
    }
}
