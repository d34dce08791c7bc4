/*
 * Builds the lookup at "/pm/findNewestBillByAddressId"; the untyped command must carry what the
 * endpoint expects, and the reply maps to FindNewestBillByAddressIdRestResponse with no caching
 * here.
 */
package com.taltevo.android.rest.pm;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.pm.FindNewestBillByAddressIdRestResponse;

/**
 * 取门牌最新的物业账单
 */
public class FindNewestBillByAddressIdRequest extends RestRequestBase {

    public FindNewestBillByAddressIdRequest(Context context, Object command) {
        super(context, command);
        setApi("/pm/findNewestBillByAddressId");
        setResponseClazz(FindNewestBillByAddressIdRestResponse.class);
    }
}
