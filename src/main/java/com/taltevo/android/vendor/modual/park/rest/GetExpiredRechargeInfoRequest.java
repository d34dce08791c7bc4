/*
 * Wraps a GetExpiredRechargeInfoCommand, fixing in the constructor the endpoint path and
 * GetExpiredRechargeInfoRestResponse as the declared response class.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetExpiredRechargeInfoCommand;
import com.taltevo.rest.parking.GetExpiredRechargeInfoRestResponse;

/**
 * Reads how an expired card can be renewed at "/techpark/park/getExpiredRechargeInfo".
 */
public class GetExpiredRechargeInfoRequest extends RestRequestBase {

    /**
     * Takes only a context and a prepared command; every other setting is constant.
     */
    public GetExpiredRechargeInfoRequest(Context context, GetExpiredRechargeInfoCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/getExpiredRechargeInfo");
        setResponseClazz(GetExpiredRechargeInfoRestResponse.class);
    }
}
