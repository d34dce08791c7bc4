/*
 * Builds the account-tab counters request; it carries no command because only the context reaches
 * the base constructor.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserTreasureNewRestResponse;

/**
 * Fetches the counters shown on the account tab (points, coupons, orders, ...).
 */
public class GetUserTreasureNewRequest extends RestRequestBase {

    public GetUserTreasureNewRequest(Context context) {
        super(context);
        setApi("/user/getUserTreasureNew");
        // Declares GetUserTreasureNewRestResponse as the reply type.
        setResponseClazz(GetUserTreasureNewRestResponse.class);
    }
}
